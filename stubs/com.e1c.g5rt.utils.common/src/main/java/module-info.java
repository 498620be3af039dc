// Stand-in for the 1C:Element platform, module com.e1c.g5rt.utils.common.
module com.e1c.g5rt.utils.common {
    requires transitive com.google.common;

    exports com.e1c.g5rt.utils.common;
}
