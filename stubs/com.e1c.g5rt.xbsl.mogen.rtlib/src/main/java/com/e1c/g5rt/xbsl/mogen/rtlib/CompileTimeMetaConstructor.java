// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.rtlib.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IParameterCollection;

import java.util.Collection;
import java.util.Set;

public record CompileTimeMetaConstructor(G5TypeSpec owner, Collection<?>[] parameterTypes, String[][] parameterNames, Object[] defaultValues,
        Set<?>[] parameterAnnotations, Set<?> annotations) implements IParameterCollection {

    public static CompileTimeMetaConstructor ctor(G5TypeSpec owner, Collection<?>[] parameterTypes, String[][] parameterNames, Object[] defaultValues,
            Set<?>[] parameterAnnotations, Set<?> annotations) {
        return new CompileTimeMetaConstructor(owner, parameterTypes, parameterNames, defaultValues, parameterAnnotations, annotations);
    }
}
