// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.rtlib.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.xbsl.api.IBslProcess;

public interface IMetaMethodInvocationDemux {

    default Object callMethodN(int number, Object thisRef, Object[] params, IBslProcess bslProcess) {
        throw new IllegalStateException(Integer.toString(number));
    }
}
