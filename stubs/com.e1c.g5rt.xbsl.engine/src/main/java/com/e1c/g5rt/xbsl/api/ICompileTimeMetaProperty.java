// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.engine.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;

import java.util.Set;

public interface ICompileTimeMetaProperty {

    Term name();

    Set<? extends IG5Type> types();

    boolean writable();
}
