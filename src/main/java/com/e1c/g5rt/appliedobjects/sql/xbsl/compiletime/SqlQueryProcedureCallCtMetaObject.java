/*
 * Declares, for the compiler, the methods that scripts may call on a procedure-call query, with
 * their bilingual names, parameter types and result types. The three entries are built once into
 * an immutable list that is held by a single shared instance. SqlQueryProcedureCallRtMetaObject
 * numbers this list from 0. It dispatches index 0 to setting an out-parameter value, index 1 to
 * setting an out-parameter type and index 2 to execution. Reordering the entries here therefore
 * changes which runtime call each script method reaches.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlDataTypeEnumType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlProcedureCallResultType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryProcedureCallType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.CompileMetaObjectBase;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SqlQueryProcedureCallCtMetaObject extends CompileMetaObjectBase {

	/**
	 * OWNER must stay declared above INSTANCE: the INSTANCE constructor runs createMethodsList,
	 * which reads OWNER, and a later declaration would leave it null at that moment.
	 */
	public static final G5TypeSpec OWNER = SqlQueryProcedureCallType.INSTANCE;

	public static final SqlQueryProcedureCallCtMetaObject INSTANCE = new SqlQueryProcedureCallCtMetaObject();

	/**
	 * Built once per instance, and with the private constructor that means once in total.
	 */
	private final List<ICompileTimeMetaMethod> methods = createMethodsList();

	private SqlQueryProcedureCallCtMetaObject() {}

	/**
	 * Each parameter has a type set, an English/Russian name pair, an entry in a parallel value
	 * array and an empty set, so every array must keep the same length as the parameter count.
	 * Only SetOutParameterValue's DataType has a non-null value entry, the Undefined value;
	 * SetOutParameterType's DataType entry is null. DataType accepts a SqlDataTypeEnum or
	 * Undefined, Name only a String and Value any object. Execute takes no parameters and is typed
	 * to return a SqlProcedureCallResult.
	 */
	private static List<ICompileTimeMetaMethod> createMethodsList() {
		return ImmutableList.<ICompileTimeMetaMethod>builderWithExpectedSize(3)
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("SetOutParameterValue", "УстановитьЗначениеВыходногоПараметра"),
				null,
				null,
				new Collection[] {
					G5TypeSet.typeSet(new IG5Type[] { StringG5Type.INSTANCE }),
					G5TypeSet.typeSet(new IG5Type[] { ObjectG5Type.INSTANCE }),
					G5TypeSet.typeSet(new IG5Type[] { SqlDataTypeEnumType.INSTANCE, UndefinedG5Type.INSTANCE })
				},
				new String[][] {
					{ "Name", "Имя"},
					{ "Value", "Значение"},
					{ "DataType", "ТипДанных"},
				},
				new Object[] { null, null, UndefinedG5Type.VALUE_INSTANCE },
				new Set[] {
					Collections.emptySet(),
					Collections.emptySet(),
					Collections.emptySet()
				},
				Collections.emptySet()
			))
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("SetOutParameterType", "УстановитьТипВыходногоПараметра"),
				null,
				null,
				new Collection[] {
					G5TypeSet.typeSet(new IG5Type[] { StringG5Type.INSTANCE }),
					G5TypeSet.typeSet(new IG5Type[] { SqlDataTypeEnumType.INSTANCE, UndefinedG5Type.INSTANCE })
				},
				new String[][] {
					{ "Name", "Имя"},
					{ "DataType", "ТипДанных"},
				},
				new Object[] { null, null },
				new Set[] {
					Collections.emptySet(),
					Collections.emptySet()
				},
				Collections.emptySet()
			))
			.add(CompileTimeMetaMethods.meth(
				OWNER,
				Term.term("Execute", "Выполнить"),
				null,
				G5TypeSet.typeSet(new IG5Type[] { SqlProcedureCallResultType.INSTANCE }),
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
