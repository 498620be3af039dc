// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.rtlib.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaPropertyInvocationDemux {

    default Object getPropertyN(int number, Object thisRef, IBslProcess bslProcess) {
        throw new IllegalStateException(Integer.toString(number));
    }

    default void setPropertyN(int number, Object thisRef, Object value, IBslProcess bslProcess) {
        throw new IllegalStateException(Integer.toString(number));
    }
}
