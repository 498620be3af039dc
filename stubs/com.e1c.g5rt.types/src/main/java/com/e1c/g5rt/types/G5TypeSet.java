// Stand-in for the 1C:Element platform, module com.e1c.g5rt.types.
package com.e1c.g5rt.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class G5TypeSet {

    private G5TypeSet() {
    }

    public static Set<IG5Type> typeSet(IG5Type[] types) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(types)));
    }
}
