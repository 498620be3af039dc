/*
 * Describes, for the compiler, the row reader that SqlQueryWithSelectCtMetaObject's Execute
 * returns. Next returns a Boolean, and AsMap returns a Map from String to Object. Get takes a
 * String field name and returns an Object, and Close is tied to the closeable type. Read access by
 * string index gives an Object, and the type reports dynamic properties. The constants are created
 * during static initialisation and then registered on the single INSTANCE in the constructor.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.appliedobjects.sql.common.types.SqlSelectResultType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.CloseableG5Type;
import com.e1c.g5rt.types.base.ObjectG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.collections.MapG5Type;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IndexOperatorInfo;
import com.e1c.g5rt.xbsl.mogen.rtlib.CompileTimeMetaMethods;
import com.e1c.g5rt.xbsl.utils.compiletime.BslCtMetaFunction;
import com.e1c.g5rt.xbsl.utils.compiletime.BslCtMetaObject;
import com.e1c.g5rt.xbsl.utils.compiletime.BslMetaParameter;

import java.util.Collections;
import java.util.Set;

public final class SqlSelectResultCt extends BslCtMetaObject {

	public static final BslCtMetaFunction NEXT = new BslCtMetaFunction(
		SqlSelectResultType.INSTANCE, "Next", "Следующий",
		G5TypeSet.typeSet(new IG5Type[] { BooleanG5Type.INSTANCE }),
		emptyList()
	);

	/**
	 * The map's first type set is String and its second is Object, matching the key and value
	 * types of Get and of the index operator.
	 */
	public static final BslCtMetaFunction AS_MAP = new BslCtMetaFunction(
		SqlSelectResultType.INSTANCE, "AsMap", "КакСоответствие",
		G5TypeSet.typeSet(new IG5Type[] { MapG5Type.INSTANCE
			.specialize(new Set[] {
				G5TypeSet.typeSet(new IG5Type[] { StringG5Type.INSTANCE }),
				G5TypeSet.typeSet(new IG5Type[] { ObjectG5Type.INSTANCE })
			}) }),
		emptyList()
	);

	/**
	 * Unlike the other entries, this one is built through CompileTimeMetaMethods and bound to
	 * CloseableG5Type, the same way as SqlTransactionCtMetaObject's Close.
	 */
	public static final ICompileTimeMetaMethod CLOSE = CompileTimeMetaMethods.meth(
		SqlSelectResultType.INSTANCE,
		Term.term("Close", "Закрыть"),
		CloseableG5Type.INSTANCE,
		Collections.emptySet()
	);

	public static final BslCtMetaFunction GET_STR = new BslCtMetaFunction(
		SqlSelectResultType.INSTANCE, "Get", "Получить", G5TypeSet.typeSet(new IG5Type[] { ObjectG5Type.INSTANCE }),
		list(BslMetaParameter.param("FieldName", "ИмяПоля", new IG5TypeRef[] { StringG5Type.INSTANCE }))
	);

	/**
	 * Indexing takes a String and yields an Object, the same signature as Get.
	 */
	public static final IndexOperatorInfo INDEX_OPERATOR_INFO = new IndexOperatorInfo(
		SqlSelectResultType.INSTANCE, true,
		G5TypeSet.typeSet(new IG5Type[] { StringG5Type.INSTANCE }),
		G5TypeSet.typeSet(new IG5Type[] { ObjectG5Type.INSTANCE })
	);

	/**
	 * This must stay below every constant it registers: the constructor calls addMethod on NEXT,
	 * AS_MAP, CLOSE and GET_STR, and a declaration above them would pass nulls.
	 */
	public static final SqlSelectResultCt INSTANCE = new SqlSelectResultCt();

	private SqlSelectResultCt() {
		super(SqlSelectResultType.INSTANCE);
		addMethod(NEXT);
		addMethod(AS_MAP);
		addMethod(CLOSE);
		addMethod(GET_STR);
	}

	/**
	 * Always true for this type, whatever the query's columns are.
	 */
	public boolean hasDynamicProperties() {
		return true;
	}

	public IndexOperatorInfo getIndexOperatorInfo() {
		return INDEX_OPERATOR_INFO;
	}
}
