// Stand-in for the 1C:Element platform, module com.e1c.g5rt.appliedobjects.sql.common.
package com.e1c.g5rt.appliedobjects.sql.common.types;

import com.e1c.g5rt.types.G5TypeSpec;

public final class SqlConnectionType extends G5TypeSpec {

    public static final SqlConnectionType INSTANCE = new SqlConnectionType();

    private SqlConnectionType() {
        super("SqlConnection");
    }
}
