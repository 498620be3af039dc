/*
 * Declares reading and writing a query's text and binding a named parameter to a value and data
 * type.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

public interface ISqlQuery<This, TObject, TDataType> {

    String getText(This $this);

    void setText(This $this, String value);

    void setParameterValue(This $this, String name, TObject value, TDataType dataType);
}
