/*
 * Declares, for the compiler, the single method of a query that returns rows: Execute, with no
 * parameters, typed to return a SqlSelectResult. The resulting row reader is described by
 * SqlSelectResultCt. The runtime counterpart, SqlQueryWithSelectRtMetaObject, takes this one-entry
 * list and dispatches its index 0 to execution.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlSelectResultType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class SqlQueryWithSelectCtMetaObject extends CompileMetaObjectBase {

	/**
	 * OWNER is declared before INSTANCE because the constructor's list builder reads it during
	 * class initialisation.
	 */
	public static final G5TypeSpec OWNER = SqlQueryWithSelectType.INSTANCE;

	public static final SqlQueryWithSelectCtMetaObject INSTANCE = new SqlQueryWithSelectCtMetaObject();

	private final List<ICompileTimeMetaMethod> methods = createMethodsList();

	private SqlQueryWithSelectCtMetaObject() {}

	/**
	 * Index 0 in this list is Execute. Adding a method changes the indexes that
	 * SqlQueryWithSelectRtMetaObject must handle.
	 */
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(1)
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("Execute", "Выполнить"),
				null,
				G5TypeSet.typeSet(new IG5Type[] { SqlSelectResultType.INSTANCE }),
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
