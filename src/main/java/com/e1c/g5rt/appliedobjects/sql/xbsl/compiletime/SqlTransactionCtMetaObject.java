/*
 * Declares, for the compiler, the three parameterless methods of a SQL transaction: Commit,
 * Rollback and Close. Only Close is bound to CloseableG5Type; the other two pass null in that
 * place. The list is built once, during static initialisation, into the immutable list that the
 * single INSTANCE holds.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlTransactionType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.base.CloseableG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class SqlTransactionCtMetaObject extends CompileMetaObjectBase {

	/**
	 * This must stay above INSTANCE, because the list builder reads OWNER while INSTANCE is being
	 * constructed.
	 */
	public static final G5TypeSpec OWNER = SqlTransactionType.INSTANCE;

	public static final SqlTransactionCtMetaObject INSTANCE = new SqlTransactionCtMetaObject();

	private final List<ICompileTimeMetaMethod> methods = createMethodsList();

	private SqlTransactionCtMetaObject() {}

	/**
	 * The entries take no parameters, so each passes an empty set as its last argument.
	 */
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(3)
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("Commit", "Фиксировать"),
				null,
				Collections.emptySet()
			))
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("Rollback", "Откатить"),
				null,
				Collections.emptySet()
			))
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("Close", "Закрыть"),
				CloseableG5Type.INSTANCE,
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
