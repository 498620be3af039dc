// Stand-in for the 1C:Element platform, module com.e1c.g5rt.appliedobjects.sql.common.
package com.e1c.g5rt.appliedobjects.sql.common.types;

import com.e1c.g5rt.appliedobjects.api.ITypesProvider;
import com.e1c.g5rt.types.G5TypeSpec;

import java.util.List;

public final class SqlTypesProvider implements ITypesProvider {

    public static final SqlTypesProvider INSTANCE = new SqlTypesProvider();

    private SqlTypesProvider() {
    }

    @Override
    public List<G5TypeSpec> getTypes() {
        return List.of(SqlConnectionType.INSTANCE, SqlQueryType.INSTANCE, SqlQueryWithoutSelectType.INSTANCE, SqlQueryWithSelectType.INSTANCE, SqlQueryProcedureCallType.INSTANCE, SqlSelectResultType.INSTANCE, SqlProcedureCallResultType.INSTANCE, SqlTransactionType.INSTANCE, SqlDataTypeEnumType.INSTANCE);
    }
}
