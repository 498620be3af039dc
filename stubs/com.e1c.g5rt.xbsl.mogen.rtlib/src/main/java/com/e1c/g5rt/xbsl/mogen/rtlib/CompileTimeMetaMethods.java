// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.rtlib.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Set;

public final class CompileTimeMetaMethods {

    private CompileTimeMetaMethods() {
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type implemented, Set<?> annotations) {
        return meth(owner, name, implemented, null, annotations);
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type implemented, Set<? extends IG5Type> returnTypes, Set<?> annotations) {
        return meth(owner, name, implemented, returnTypes, new Collection<?>[0], new String[0][], new Object[0], new Set<?>[0], annotations);
    }

    public static ICompileTimeMetaMethod meth(G5TypeSpec owner, Term name, IG5Type implemented, Set<? extends IG5Type> returnTypes,
            Collection<?>[] parameterTypes, String[][] parameterNames, Object[] defaultValues, Set<?>[] parameterAnnotations, Set<?> annotations) {
        return new Method(owner, name, implemented, returnTypes, parameterTypes, parameterNames, defaultValues, parameterAnnotations, annotations);
    }

    private record Method(G5TypeSpec owner, Term name, IG5Type implemented, Set<? extends IG5Type> returnTypes,
            Collection<?>[] parameterTypes, String[][] parameterNames, Object[] defaultValues, Set<?>[] parameterAnnotations, Set<?> annotations)
            implements ICompileTimeMetaMethod {
    }
}
