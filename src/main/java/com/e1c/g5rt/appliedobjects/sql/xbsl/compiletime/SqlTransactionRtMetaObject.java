/*
 * Bridges script calls on an SQL transaction object to an ISqlTransaction implementation. The
 * constructor builds the method list from the compile-time meta object's permanent methods, and
 * the owner type also comes from that object. callMethodN then routes each method number to the
 * matching implementation call.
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

public final class SqlTransactionRtMetaObject extends MetaObjectBase
	implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux
{
	private final ISqlTransaction impl;
	private final List<IMetaMethod> methods;

	public SqlTransactionRtMetaObject(ISqlTransaction impl)
	{
		this.impl = impl;
		this.methods = createMethodsList(0, SqlTransactionCtMetaObject.INSTANCE.getPermanentMetaMethods());
	}

	@Override
	public G5TypeSpec owner()
	{
		return SqlTransactionCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaMethod> getPermanentMetaMethods()
	{
		return methods;
	}

	/**
	 * Each case passes the receiver and process through unchanged and returns null, since commit,
	 * rollback and close give no value; any other number throws, with the number as the message.
	 */
	@Override
	public Object callMethodN(int number, Object thisRef, Object[] parameters, IBslProcess bslProcess)
	{
		switch (number)
		{
		case 0: // commit()
			impl.commit(thisRef, bslProcess);
			return null;
		case 1: // rollback()
			impl.rollback(thisRef, bslProcess);
			return null;
		case 2: // close()
			impl.close(thisRef, bslProcess);
			return null;
		default:
			throw new IllegalStateException(Integer.toString(number));
		}
	}
}
