/*
 * Declares a connection that is built from a connection string and a process, creates non-select,
 * procedure-call and select scripts from text, begins transactions and closes; every operation
 * takes its receiver explicitly.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface ISqlConnection<This, TSelect, TUpdate, TCall, TTransaction> {

    This constructor(String connectionString, IBslProcess bslProcess);

    TUpdate createWithoutSelectScript(This $this, String text);

    TCall createProcedureCallScript(This $this, String text);

    TSelect createWithSelectScript(This $this, String text);

    TTransaction beginTransaction(This $this, IBslProcess bslProcess);

    void close(This $this, IBslProcess bslProcess);
}
