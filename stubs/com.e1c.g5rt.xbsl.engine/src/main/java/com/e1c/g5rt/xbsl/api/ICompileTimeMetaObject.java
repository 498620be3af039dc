// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.engine.
package com.e1c.g5rt.xbsl.api;

import java.util.List;

public interface ICompileTimeMetaObject {

    default List<? extends IParameterCollection> getMetaConstructors() {
        return List.of();
    }

    default List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return List.of();
    }

    default List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return List.of();
    }

    default boolean hasDynamicProperties() {
        return false;
    }

    default IndexOperatorInfo getIndexOperatorInfo() {
        return null;
    }
}
