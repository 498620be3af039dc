// Stand-in for the 1C:Element platform, module com.e1c.g5rt.types.
package com.e1c.g5rt.types.collections;

import com.e1c.g5rt.types.G5TypeSpec;

import java.util.Arrays;
import java.util.Set;

public final class MapG5Type extends G5TypeSpec {

    public static final MapG5Type INSTANCE = new MapG5Type("Map");

    private MapG5Type(String name) {
        super(name);
    }

    public MapG5Type specialize(Set<?>[] arguments) {
        return new MapG5Type("Map" + Arrays.toString(arguments));
    }
}
