/*
 * Declares, for the compiler, the one method of a query that returns no rows: Execute, with no
 * parameters, typed to return a Number. The list is built once into an immutable list that the
 * single shared INSTANCE holds. SqlQueryWithoutSelectRtMetaObject numbers it from 0.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithoutSelectType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class SqlQueryWithoutSelectCtMetaObject extends CompileMetaObjectBase {

	/**
	 * This must stay above INSTANCE, since building INSTANCE reads OWNER during class
	 * initialisation.
	 */
	public static final G5TypeSpec OWNER = SqlQueryWithoutSelectType.INSTANCE;

	public static final SqlQueryWithoutSelectCtMetaObject INSTANCE = new SqlQueryWithoutSelectCtMetaObject();

	private final List<ICompileTimeMetaMethod> methods = createMethodsList();

	private SqlQueryWithoutSelectCtMetaObject() {}

	/**
	 * The Number result type declared here is what the runtime side wraps its result for with
	 * MetaUtils.asNum.
	 */
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(1)
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("Execute", "Выполнить"),
				null,
				G5TypeSet.typeSet(new IG5Type[] { NumberG5Type.INSTANCE }),
				Collections.emptySet()
			))
			.build();
	}

	@Override
	public List<? extends ICompileTimeMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	public G5TypeSpec owner() {
		return OWNER;
	}
}
