/*
 * Runs, at runtime, the Execute method declared by SqlQueryWithSelectCtMetaObject by forwarding it
 * to an ISqlQueryWithSelect implementation. It exposes no properties and no other methods, so
 * every index except 0 fails.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

public final class SqlQueryWithSelectRtMetaObject extends MetaObjectBase
	implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaMethod> methods;

	private final ISqlQueryWithSelect impl;

	public SqlQueryWithSelectRtMetaObject(final ISqlQueryWithSelect impl) {
		this.impl = impl;
		this.methods = createMethodsList(0, SqlQueryWithSelectCtMetaObject.INSTANCE.getPermanentMetaMethods());
	}

	public G5TypeSpec owner() {
		return SqlQueryWithSelectCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	/**
	 * Index 0 ignores params and returns the implementation's result as is, passing the script
	 * process through.
	 */
	public Object callMethodN(
		final int number,
		final Object thisRef,
		final Object[] params,
		final IBslProcess bslProcess) {
		switch (number) {
			case 0: {
				return impl.execute(thisRef, bslProcess);
			}
		}
		// Thrown for any index other than 0, with the index as the message.
		throw new IllegalStateException(Integer.toString(number));
	}
}
