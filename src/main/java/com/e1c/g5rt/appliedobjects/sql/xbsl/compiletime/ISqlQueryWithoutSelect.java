/*
 * Declares running a non-selecting query; unlike the others, it takes no process and returns an
 * int.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

public interface ISqlQueryWithoutSelect<This> {

    int execute(This $this);
}
