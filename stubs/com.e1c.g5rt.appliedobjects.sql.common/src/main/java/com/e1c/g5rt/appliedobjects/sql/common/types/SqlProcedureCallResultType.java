// Stand-in for the 1C:Element platform, module com.e1c.g5rt.appliedobjects.sql.common.
package com.e1c.g5rt.appliedobjects.sql.common.types;

import com.e1c.g5rt.types.G5TypeSpec;

public final class SqlProcedureCallResultType extends G5TypeSpec {

    public static final SqlProcedureCallResultType INSTANCE = new SqlProcedureCallResultType();

    private SqlProcedureCallResultType() {
        super("SqlProcedureCallResult");
    }
}
