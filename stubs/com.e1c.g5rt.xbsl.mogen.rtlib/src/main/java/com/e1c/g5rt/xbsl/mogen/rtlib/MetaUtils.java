// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.rtlib.
package com.e1c.g5rt.xbsl.mogen.rtlib;

import java.math.BigDecimal;

public final class MetaUtils {

    private MetaUtils() {
    }

    public static BigDecimal asNum(int value) {
        return BigDecimal.valueOf(value);
    }
}
