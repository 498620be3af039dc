// Stand-in for the 1C:Element platform, module com.e1c.g5rt.types.
package com.e1c.g5rt.types;

public class G5TypeSpec implements IG5Type {

    private final String name;

    protected G5TypeSpec(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
