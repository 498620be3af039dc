// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.utils.
package com.e1c.g5rt.xbsl.utils.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;

import java.util.List;
import java.util.Set;

public class BslCtMetaFunction extends BslCtMetaProcedure {

    private final Set<IG5Type> returnTypes;

    public BslCtMetaFunction(G5TypeSpec owner, String en, String ru, Set<IG5Type> returnTypes, List<BslMetaParameter> parameters) {
        super(owner, en, ru, parameters);
        this.returnTypes = returnTypes;
    }

    @Override
    public Set<IG5Type> returnTypes() {
        return returnTypes;
    }
}
