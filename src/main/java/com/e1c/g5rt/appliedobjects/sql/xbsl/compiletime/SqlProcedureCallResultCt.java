/*
 * Describes to the compiler the members of a procedure-call result. It registers Close, Get, which
 * takes a String name and returns Object, and AsMap, which returns a String-to-Object map. It also
 * reports dynamic properties and a String-keyed index operator that yields Object.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlProcedureCallResultType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.collections.MapG5Type;
import com.e1c.g5rt.xbsl.api.IndexOperatorInfo;
import com.e1c.g5rt.xbsl.utils.compiletime.BslCtMetaFunction;
import com.e1c.g5rt.xbsl.utils.compiletime.BslCtMetaObject;
import com.e1c.g5rt.xbsl.utils.compiletime.BslCtMetaProcedure;
import com.e1c.g5rt.xbsl.utils.compiletime.BslMetaParameter;

import java.util.Set;

public final class SqlProcedureCallResultCt extends BslCtMetaObject {

    /**
     * These descriptors are declared above INSTANCE, so they exist before the constructor passes
     * them to addMethod; moving INSTANCE higher would register null entries.
     */
    public static final BslCtMetaProcedure CLOSE = new BslCtMetaProcedure(SqlProcedureCallResultType.INSTANCE, "Close", "Закрыть", emptyList());

    public static final BslCtMetaFunction GET_STR = new BslCtMetaFunction(SqlProcedureCallResultType.INSTANCE, "Get", "Получить", G5TypeSet.typeSet(new IG5Type[]{ObjectG5Type.INSTANCE}), list(BslMetaParameter.param("Name", "Имя", new IG5TypeRef[]{StringG5Type.INSTANCE})));

    public static final BslCtMetaFunction AS_MAP = new BslCtMetaFunction(SqlProcedureCallResultType.INSTANCE, "AsMap", "КакСоответствие", G5TypeSet.typeSet(new IG5Type[]{MapG5Type.INSTANCE.specialize(new Set[]{G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}), G5TypeSet.typeSet(new IG5Type[]{ObjectG5Type.INSTANCE})})}), emptyList());

    /**
     * The index operator takes a String key and yields Object, the same argument and result shapes
     * as GET_STR.
     */
    public static final IndexOperatorInfo INDEX_OPERATOR_INFO = new IndexOperatorInfo(SqlProcedureCallResultType.INSTANCE, true, G5TypeSet.typeSet(new IG5Type[]{StringG5Type.INSTANCE}), G5TypeSet.typeSet(new IG5Type[]{ObjectG5Type.INSTANCE}));

    public static final SqlProcedureCallResultCt INSTANCE = new SqlProcedureCallResultCt();

    private SqlProcedureCallResultCt() {
        super(SqlProcedureCallResultType.INSTANCE);

        this.addMethod(CLOSE);

        this.addMethod(GET_STR);

        this.addMethod(AS_MAP);
    }

    /**
     * This returns true unconditionally, marking the type as having dynamic properties beyond the
     * three registered methods.
     */
    public boolean hasDynamicProperties() {
        return true;
    }

    public IndexOperatorInfo getIndexOperatorInfo() {
        return INDEX_OPERATOR_INFO;
    }
}
