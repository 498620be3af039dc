/*
 * Describes to the compiler the members of the connection type. The singleton is built once and
 * holds two immutable lists, five methods and one constructor, which the base class reads through
 * the two overridden getters. Three methods take one String argument named Text, with a Russian
 * alias, and each returns a different query type. BeginTransaction takes no arguments and returns
 * a transaction, and Close is tied to the closeable type. The constructor takes a single String
 * connection string.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlConnectionType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryProcedureCallType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithoutSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlTransactionType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.CloseableG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IParameterCollection;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaConstructor;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SqlConnectionCtMetaObject extends CompileMetaObjectBase {

    /**
     * OWNER must be declared before INSTANCE because static fields initialize in textual order and
     * the list builders read OWNER during construction; swapping these lines would tag every
     * member with null.
     */
    public static final G5TypeSpec OWNER = SqlConnectionType.INSTANCE;

    public static final SqlConnectionCtMetaObject INSTANCE = new SqlConnectionCtMetaObject();

    private final List<ICompileTimeMetaMethod> methods;

    private final List<CompileTimeMetaConstructor> ctors;

    /**
     * The constructor is private, so INSTANCE is the only instance, and both lists are fixed here
     * and never rebuilt.
     */
    private SqlConnectionCtMetaObject() {
        this.methods = createMethodsList();
        this.ctors = createConstructorList();
    }

    private static List<ICompileTimeMetaMethod> createMethodsList() {
        // The expected size of 5 matches the five add calls. Each entry pairs an English and a
        // Russian name through Term.term, and the argument arrays line up by position: the type
        // sets, the name pairs, the defaults (all null here) and one empty set per argument.
        return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(5)
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("CreateQueryWithoutSelect", "СоздатьЗапросБезВыборки"), null, G5TypeSet.typeSet(new IG5Type[]{SqlQueryWithoutSelectType.INSTANCE}), new Collection[]{G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE})}, new String[][]{{"Text", "Текст"}}, new Object[]{null}, new Set[]{Collections.emptySet()}, Collections.emptySet()))
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("CreateQueryProcedureCall", "СоздатьЗапросВызовПроцедуры"), null, G5TypeSet.typeSet(new IG5Type[]{SqlQueryProcedureCallType.INSTANCE}), new Collection[]{G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE})}, new String[][]{{"Text", "Текст"}}, new Object[]{null}, new Set[]{Collections.emptySet()}, Collections.emptySet()))
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("CreateQueryWithSelect", "СоздатьЗапросСВыборкой"), null, G5TypeSet.typeSet(new IG5Type[]{SqlQueryWithSelectType.INSTANCE}), new Collection[]{G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE})}, new String[][]{{"Text", "Текст"}}, new Object[]{null}, new Set[]{Collections.emptySet()}, Collections.emptySet()))
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("BeginTransaction", "НачатьТранзакцию"), null, G5TypeSet.typeSet(new IG5Type[]{SqlTransactionType.INSTANCE}), Collections.emptySet()))
                .add(CompileTimeMetaMethods.meth(OWNER, Term.term("Close", "Закрыть"), CloseableG5Type.INSTANCE, Collections.emptySet()))
                .build();
    }

    @Override
    public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
        return methods;
    }

    /**
     * Not marked as an override; it returns the same static OWNER used to tag each method and the
     * constructor.
     */
    public G5TypeSpec owner() {
        return OWNER;
    }

    @Override
    public List<? extends IParameterCollection> getMetaConstructors() {
        return ctors;
    }

    private static List<CompileTimeMetaConstructor> createConstructorList() {
        // Builds a single constructor with one String argument named ConnectionString, matching
        // the connectionString parameter of ISqlConnection.constructor.
        return ImmutableList.<CompileTimeMetaConstructor>builderWithExpectedSize(1)
                .add(CompileTimeMetaConstructor.ctor(OWNER, new Collection[]{G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE})}, new String[][]{{"ConnectionString", "СтрокаПодключения"}}, new Object[]{null}, new Set[]{Collections.emptySet()}, Collections.emptySet()))
                .build();
    }
}
