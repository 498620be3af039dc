/*
 * Declares committing, rolling back and closing a transaction, each taking the receiver explicitly
 * and the running process.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface ISqlTransaction<This> {

    void commit(This $this, IBslProcess bslProcess);

    void rollback(This $this, IBslProcess bslProcess);

    void close(This $this, IBslProcess bslProcess);
}
