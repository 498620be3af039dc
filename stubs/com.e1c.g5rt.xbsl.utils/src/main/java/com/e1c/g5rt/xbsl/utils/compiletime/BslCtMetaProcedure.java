// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.utils.
package com.e1c.g5rt.xbsl.utils.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public class BslCtMetaProcedure implements ICompileTimeMetaMethod {

    private final G5TypeSpec owner;

    private final Term name;

    private final List<BslMetaParameter> parameters;

    public BslCtMetaProcedure(G5TypeSpec owner, String en, String ru, List<BslMetaParameter> parameters) {
        this.owner = owner;
        this.name = Term.term(en, ru);
        this.parameters = parameters;
    }

    public G5TypeSpec owner() {
        return owner;
    }

    @Override
    public Term name() {
        return name;
    }

    @Override
    public IG5Type implemented() {
        return null;
    }

    @Override
    public Set<? extends IG5Type> returnTypes() {
        return null;
    }

    @Override
    public Collection<?>[] parameterTypes() {
        return parameters.stream().map(p -> List.of(p.types())).toArray(Collection<?>[]::new);
    }

    @Override
    public String[][] parameterNames() {
        return parameters.stream().map(p -> new String[]{p.en(), p.ru()}).toArray(String[][]::new);
    }

    @Override
    public Object[] defaultValues() {
        return new Object[parameters.size()];
    }
}
