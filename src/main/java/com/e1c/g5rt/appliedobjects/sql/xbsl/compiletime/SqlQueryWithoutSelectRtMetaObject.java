/*
 * Runs, at runtime, the Execute method declared by SqlQueryWithoutSelectCtMetaObject by calling an
 * ISqlQueryWithoutSelect implementation. The method list is copied from the compile-time list
 * starting at index 0, and index 0 is the only one callMethodN accepts.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.MetaUtils;

import java.util.List;

public final class SqlQueryWithoutSelectRtMetaObject extends MetaObjectBase
	implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaMethod> methods;

	private final ISqlQueryWithoutSelect impl;

	public SqlQueryWithoutSelectRtMetaObject(final ISqlQueryWithoutSelect impl) {
		this.impl = impl;
		this.methods = createMethodsList(0, SqlQueryWithoutSelectCtMetaObject.INSTANCE.getPermanentMetaMethods());
	}

	public G5TypeSpec owner() {
		return SqlQueryWithoutSelectCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	/**
	 * Unlike the with-select variant, the implementation's execute gets no script process, and its
	 * result goes through MetaUtils.asNum before it is returned, in line with the declared Number
	 * type.
	 */
	public Object callMethodN(
		final int number,
		final Object thisRef,
		final Object[] params,
		final IBslProcess bslProcess) {
		switch (number) {
			case 0: {
				return MetaUtils.asNum(impl.execute(thisRef));
			}
		}
		// Reached for any index other than 0.
		throw new IllegalStateException(Integer.toString(number));
	}
}
