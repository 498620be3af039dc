// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.utils.
package com.e1c.g5rt.xbsl.utils.compiletime;

import com.e1c.g5rt.types.IG5TypeRef;

public record BslMetaParameter(String en, String ru, IG5TypeRef[] types) {

    public static BslMetaParameter param(String en, String ru, IG5TypeRef[] types) {
        return new BslMetaParameter(en, ru, types);
    }
}
