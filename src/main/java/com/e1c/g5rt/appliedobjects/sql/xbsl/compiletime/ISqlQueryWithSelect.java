/*
 * Declares running a selecting query within a process to get its result.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface ISqlQueryWithSelect<This, TSelectResult> {

    TSelectResult execute(This $this, IBslProcess bslProcess);
}
