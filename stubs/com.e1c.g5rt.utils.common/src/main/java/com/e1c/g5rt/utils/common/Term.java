// Stand-in for the 1C:Element platform, module com.e1c.g5rt.utils.common.
package com.e1c.g5rt.utils.common;

public record Term(String en, String ru) {

    public static Term term(String en, String ru) {
        return new Term(en, ru);
    }

    public boolean matches(String name) {
        return en.equals(name) || ru.equals(name);
    }
}
