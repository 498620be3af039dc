/*
 * Maps each SQL type singleton to its compile-time meta-object and serves that table through the
 * compile-time environment interface. The static block builds an immutable map once, then checks
 * that every key is among the types SqlTypesProvider reports, so a mismatch stops class
 * initialization. getTypesProvider returns that same provider, and getMetaObject looks types up in
 * the map. AutoService generates the service-loader registration for this class.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.api;

import com.e1c.g5rt.appliedobjects.api.ICtEnvironmentPart;
import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlConnectionType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlProcedureCallResultType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryProcedureCallType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlQueryWithoutSelectType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlSelectResultType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlTransactionType;
import com.e1c.g5rt.appliedobjects.sql.common.types.SqlTypesProvider;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlConnectionCtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlProcedureCallResultCt;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryCtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryProcedureCallCtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryWithSelectCtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlQueryWithoutSelectCtMetaObject;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlSelectResultCt;
import com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.SqlTransactionCtMetaObject;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.google.auto.service.AutoService;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Часть компайл-тайм окружения: сопоставляет типам Sql их компайл-тайм метаобъекты.
 */
@AutoService(ICtEnvironmentPart.class)
public final class SqlCtEnvironmentPart implements ICtEnvironmentPart
{
	/**
	 * Lookups rely on the type specs' equals and hashCode, and the map is never modified after
	 * initialization.
	 */
	private static final Map<G5TypeSpec, ICompileTimeMetaObject> ENV_PART;

	static
	{
		// ImmutableMap rejects null keys or values, and build() throws if the same type is put
		// twice.
		final ImmutableMap.Builder<G5TypeSpec, ICompileTimeMetaObject> builder =
			new ImmutableMap.Builder<>();
		builder.put(SqlConnectionType.INSTANCE, SqlConnectionCtMetaObject.INSTANCE);
		builder.put(SqlQueryType.INSTANCE, SqlQueryCtMetaObject.INSTANCE);
		builder.put(SqlQueryWithoutSelectType.INSTANCE, SqlQueryWithoutSelectCtMetaObject.INSTANCE);
		builder.put(SqlQueryWithSelectType.INSTANCE, SqlQueryWithSelectCtMetaObject.INSTANCE);
		builder.put(SqlQueryProcedureCallType.INSTANCE, SqlQueryProcedureCallCtMetaObject.INSTANCE);
		builder.put(SqlProcedureCallResultType.INSTANCE, SqlProcedureCallResultCt.INSTANCE);
		builder.put(SqlSelectResultType.INSTANCE, SqlSelectResultCt.INSTANCE);
		builder.put(SqlTransactionType.INSTANCE, SqlTransactionCtMetaObject.INSTANCE);

		ENV_PART = builder.build();

		// Only this direction is checked: a provider type with no entry here passes, and
		// getMetaObject then returns null for it.
		if (!SqlTypesProvider.INSTANCE.getTypes().containsAll(ENV_PART.keySet()))
		{
			// Thrown from a static initializer, this surfaces as ExceptionInInitializerError the
			// first time the class is used.
			throw new IllegalStateException();
		}
	}

	/**
	 * Declared after the static block, so the table is already built when this instance is
	 * created.
	 */
	public static final SqlCtEnvironmentPart INSTANCE = new SqlCtEnvironmentPart();

	@Override
	public ITypesProvider getTypesProvider()
	{
		return SqlTypesProvider.INSTANCE;
	}

	@Override
	public ICompileTimeMetaObject getMetaObject(G5TypeSpec type)
	{
		// Returns null for any type without an entry, such as a type that is not one of these SQL
		// types.
		return ENV_PART.get(type);
	}

}
