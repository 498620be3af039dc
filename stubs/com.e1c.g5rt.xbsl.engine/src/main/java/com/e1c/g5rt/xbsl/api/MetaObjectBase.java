// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.engine.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.utils.common.Term;

import java.util.ArrayList;
import java.util.List;

public abstract class MetaObjectBase {

    public abstract G5TypeSpec owner();

    public List<? extends IMetaConstructor> getMetaConstructors() {
        return List.of();
    }

    public List<? extends IMetaMethod> getPermanentMetaMethods() {
        return List.of();
    }

    public List<? extends IMetaProperty> getPermanentMetaProperties() {
        return List.of();
    }

    protected static List<IMetaMethod> createMethodsList(int start, List<? extends ICompileTimeMetaMethod> ctMethods) {
        List<IMetaMethod> methods = new ArrayList<>();
        for (ICompileTimeMetaMethod ct : ctMethods) {
            methods.add(new Member(start + methods.size(), ct.name()));
        }
        return List.copyOf(methods);
    }

    protected static List<IMetaProperty> createPropertiesList(ICompileTimeMetaObject ct) {
        List<IMetaProperty> properties = new ArrayList<>();
        for (ICompileTimeMetaProperty property : ct.getPermanentMetaProperties()) {
            properties.add(new Member(properties.size(), property.name()));
        }
        return List.copyOf(properties);
    }

    protected static List<IMetaConstructor> createConstructorList(ICompileTimeMetaObject ct) {
        List<IMetaConstructor> ctors = new ArrayList<>();
        for (int i = 0; i < ct.getMetaConstructors().size(); i++) {
            ctors.add(new Member(i, null));
        }
        return List.copyOf(ctors);
    }

    private record Member(int number, Term name) implements IMetaMethod, IMetaProperty, IMetaConstructor {
    }
}
