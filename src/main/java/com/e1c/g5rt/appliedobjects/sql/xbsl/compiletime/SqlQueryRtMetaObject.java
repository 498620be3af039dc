/*
 * Binds a plain SQL query object at runtime to an ISqlQuery implementation, using the method and
 * property lists declared by SqlQueryCtMetaObject. Both lists are built in the constructor from
 * that shared compile-time instance. Method index 0 sets a parameter value, and property index 0
 * reads and writes the query text. Every other index throws.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

public final class SqlQueryRtMetaObject extends MetaObjectBase
	implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

	private final List<IMetaMethod> methods;
	private final List<IMetaProperty> properties;

	private final ISqlQuery impl;

	public SqlQueryRtMetaObject(final ISqlQuery impl) {
		this.impl = impl;
		// Method indexes start at 0, so the switch in callMethodN must follow the compile-time
		// list order.
		this.methods = createMethodsList(0, SqlQueryCtMetaObject.INSTANCE.getPermanentMetaMethods());
		// Property indexes come from the same compile-time object; getPropertyN and setPropertyN
		// treat index 0 as the text.
		this.properties = createPropertiesList(SqlQueryCtMetaObject.INSTANCE);
	}

	public G5TypeSpec owner() {
		return SqlQueryCtMetaObject.OWNER;
	}

	@Override
	public List<? extends IMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	/**
	 * Index 0 receives a parameter name cast to String, a value and a third argument that is
	 * passed on unconverted; it returns null because setting produces no script value.
	 */
	public Object callMethodN(
		final int number,
		final Object thisRef,
		final Object[] params,
		final IBslProcess bslProcess) {
		switch (number) {
			case 0: {
				impl.setParameterValue(thisRef, (String) params[0], params[1], params[2]);
				return null;
			}
		}
		throw new IllegalStateException(Integer.toString(number));
	}

	@Override
	public List<? extends IMetaProperty> getPermanentMetaProperties() {
		return properties;
	}

	/**
	 * Returns whatever impl.getText gives for thisRef.
	 */
	public Object getPropertyN(final int number, final Object thisRef, final IBslProcess bslProcess) {
		switch (number) {
			case 0: {
				return impl.getText(thisRef);
			}
		}
		throw new IllegalStateException(Integer.toString(number));
	}

	/**
	 * The value is cast to String, so a non-string value fails with ClassCastException before
	 * reaching the implementation.
	 */
	public void setPropertyN(
		final int number,
		final Object thisRef,
		final Object value,
		final IBslProcess bslProcess) {
		switch (number) {
			case 0: {
				impl.setText(thisRef, (String) value);
				return;
			}
		}
		throw new IllegalStateException(Integer.toString(number));
	}

}
