/*
 * Describes to the compiler the members of the query type: one method, SetParameterValue, and one
 * String property, Text. The private constructor of the singleton builds each of them once into an
 * immutable list, and the overridden base class getters expose those lists. The DataType argument
 * accepts either the SQL data type enum or undefined, and it defaults to the undefined value, so
 * callers may leave it out.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlDataTypeEnumType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaProperty;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaProperty;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SqlQueryCtMetaObject extends CompileMetaObjectBase {

    /**
     * OWNER is declared before INSTANCE so that the list builders see a non-null owner while the
     * singleton is being constructed.
     */
    public static final G5TypeSpec OWNER = SqlQueryType.INSTANCE;

    public static final SqlQueryCtMetaObject INSTANCE = new SqlQueryCtMetaObject();

    private final List<ICompileTimeMetaMethod> methods;

    private final List<ICompileTimeMetaProperty> properties;

    private SqlQueryCtMetaObject() {
        this.methods = createMethodsList();
        this.properties = createPropertiesList();
    }

    private static List<ICompileTimeMetaMethod> createMethodsList() {
        // The parallel arrays line up by position: Name is a String, Value is an Object, and
        // DataType is the enum or undefined. Only DataType has a non-null default,
        // UndefinedG5Type.VALUE_INSTANCE; the other two defaults are null.
        return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(1)
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("SetParameterValue", "УстановитьЗначениеПараметра"), null, null, new Collection[]{G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}), G5TypeSet.typeSet(new IG5Type[]{ObjectG5Type.INSTANCE}), G5TypeSet.typeSet(new IG5Type[]{SqlDataTypeEnumType.INSTANCE, UndefinedG5Type.INSTANCE})}, new String[][]{{"Name", "Имя"}, {"Value", "Значение"}, {"DataType", "ТипДанных"}}, new Object[]{null, null, UndefinedG5Type.VALUE_INSTANCE}, new Set[]{Collections.emptySet(), Collections.emptySet(), Collections.emptySet()}, Collections.emptySet()))
                .build();
    }

    @Override
    public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return methods;
    }

    private static List<ICompileTimeMetaProperty> createPropertiesList() {
        // Text is typed as String, mirroring getText and setText in ISqlQuery.
        return ImmutableList.<ICompileTimeMetaProperty>builderWithExpectedSize(1)
                .add(CompileTimeMetaProperty.prop(OWNER, Term.term("Text", "Текст"), null, G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}), true, Collections.emptySet()))
                .build();
    }

    @Override
    public List<? extends ICompileTimeMetaProperty> getPermanentMetaProperties() {
        return properties;
    }

    /**
     * Returns the same OWNER that tags both the method and the property.
     */
    public G5TypeSpec owner() {
        return OWNER;
    }
}
