// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.rtlib.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;

import java.util.Set;

public record CompileTimeMetaProperty(G5TypeSpec owner, Term name, IG5Type implemented, Set<? extends IG5Type> types, boolean writable, Set<?> annotations)
        implements ICompileTimeMetaProperty {

    public static CompileTimeMetaProperty prop(G5TypeSpec owner, Term name, IG5Type implemented, Set<? extends IG5Type> types, boolean writable, Set<?> annotations) {
        return new CompileTimeMetaProperty(owner, name, implemented, types, writable, annotations);
    }
}
