// Stand-in for the 1C:Element platform, module com.e1c.g5rt.appliedobjects.api.
package com.e1c.g5rt.appliedobjects.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

public interface ICtEnvironmentPart {

    ITypesProvider getTypesProvider();

    ICompileTimeMetaObject getMetaObject(G5TypeSpec type);
}
