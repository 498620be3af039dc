/*
 * Routes runtime calls on a SQL connection object to an ISqlConnection implementation, choosing
 * the target call by an integer number. The method and constructor lists it reports are built from
 * the compile-time meta object's singleton instance. callMethodN covers method numbers 0 to 4, and
 * create covers constructor number 0. Any other number throws IllegalStateException.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaConstructor;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.MetaObjectBase;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaConstructorInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaMethodInvocationDemux;
import com.e1c.g5rt.xbsl.mogen.rtlib.IMetaPropertyInvocationDemux;

import java.util.List;

public final class SqlConnectionRtMetaObject extends MetaObjectBase implements IMetaMethodInvocationDemux, IMetaPropertyInvocationDemux, IMetaConstructorInvocationDemux {

    private final List<IMetaMethod> methods;

    private final List<IMetaConstructor> ctors;

    /**
     * Receives every dispatched method and constructor call, along with thisRef or the process as
     * each call needs.
     */
    private final ISqlConnection impl;

    public SqlConnectionRtMetaObject(ISqlConnection impl) {
        this.impl = impl;
        // Each instance builds its own lists once, so the getters hand back the same list objects
        // every time.
        this.methods = createMethodsList(0, SqlConnectionCtMetaObject.INSTANCE.getPermanentMetaMethods());
        this.ctors = createConstructorList(SqlConnectionCtMetaObject.INSTANCE);
    }

    public G5TypeSpec owner() {
        return SqlConnectionCtMetaObject.OWNER;
    }

    @Override
    public List<? extends IMetaMethod> getPermanentMetaMethods() {
        return methods;
    }

    /**
     * Cases 0 to 2 cast params[0] to String, so a non-string argument fails with
     * ClassCastException. Case 4 returns null because close yields no value.
     */
    public Object callMethodN(int number, Object thisRef, Object[] params, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                return this.impl.createWithoutSelectScript(thisRef, (String) params[0]);
            case 1:
                return this.impl.createProcedureCallScript(thisRef, (String) params[0]);
            case 2:
                return this.impl.createWithSelectScript(thisRef, (String) params[0]);
            case 3:
                return this.impl.beginTransaction(thisRef, bslProcess);
            case 4:
                this.impl.close(thisRef, bslProcess);
                return null;
            default:
                // The exception message is only the number, so an unknown number 7 produces "7".
                throw new IllegalStateException(Integer.toString(number));
        }
    }

    /**
     * Number 0 passes params[0], cast to String, together with the process to the implementation's
     * constructor method.
     */
    public Object create(IG5Type type, int number, Object[] params, IBslProcess bslProcess) {
        switch (number) {
            case 0:
                return this.impl.constructor((String) params[0], bslProcess);
            default:
                throw new IllegalStateException(Integer.toString(number));
        }
    }

    @Override
    public List<? extends IMetaConstructor> getMetaConstructors() {
        return ctors;
    }
}
