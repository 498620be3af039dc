/*
 * Declares setting a procedure call's output parameters, either with a value or with a data type
 * alone, and executing the call within a process.
 */
package com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface ISqlQueryProcedureCall<This, TDataTypeUndef, TDataType, TObject, TCallResult> {

    void setOutParameterValue(This $this, String name, TObject value, TDataTypeUndef dataType);

    void setOutParameterType(This $this, String name, TDataType dataType);

    TCallResult execute(This $this, IBslProcess bslProcess);
}
