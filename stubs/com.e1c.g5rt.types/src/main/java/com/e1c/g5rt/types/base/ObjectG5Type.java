// Stand-in for the 1C:Element platform, module com.e1c.g5rt.types.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.G5TypeSpec;

public final class ObjectG5Type extends G5TypeSpec {

    public static final ObjectG5Type INSTANCE = new ObjectG5Type();

    private ObjectG5Type() {
        super("Object");
    }
}
