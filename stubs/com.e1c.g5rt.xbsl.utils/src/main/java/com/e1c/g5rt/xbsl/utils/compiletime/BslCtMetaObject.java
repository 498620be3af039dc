// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.utils.
package com.e1c.g5rt.xbsl.utils.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BslCtMetaObject implements ICompileTimeMetaObject {

    private final G5TypeSpec owner;

    private final List<ICompileTimeMetaMethod> methods = new ArrayList<>();

    protected BslCtMetaObject(G5TypeSpec owner) {
        this.owner = owner;
    }

    protected static List<BslMetaParameter> emptyList() {
        return List.of();
    }

    protected static List<BslMetaParameter> list(BslMetaParameter... parameters) {
        return List.of(parameters);
    }

    protected void addMethod(ICompileTimeMetaMethod method) {
        methods.add(method);
    }

    public G5TypeSpec owner() {
        return owner;
    }

    @Override
    public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return methods;
    }
}
