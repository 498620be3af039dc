// Stand-in for the 1C:Element platform, module com.e1c.g5rt.appliedobjects.sql.common.
module com.e1c.g5rt.appliedobjects.sql.common {
    requires transitive com.e1c.g5rt.appliedobjects.api;

    exports com.e1c.g5rt.appliedobjects.sql.common.types;
}
