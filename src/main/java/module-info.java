/**
 * Declares the module that holds the compile-time SQL descriptions and exports both its package
 * and an api subpackage. Transitive requires let any module reading this one also read the types,
 * engine and SQL common modules without declaring them.
 */
module com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime {
    requires transitive com.e1c.annotations;
    requires com.e1c.g5i18n;
    requires transitive auto.service.annotations;
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.utils.common;
    requires transitive com.e1c.g5rt.xbsl.utils;
    requires com.e1c.g5rt.xbsl.mogen.annotations;
    requires transitive com.e1c.g5rt.xbsl.mogen.rtlib;
    requires com.e1c.g5rt.xbsl.mogen.utils;
    requires transitive com.e1c.g5rt.xbsl.engine;
    requires transitive com.e1c.g5rt.appliedobjects.api;
    requires transitive com.e1c.g5rt.appliedobjects.sql.common;

    exports com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime;
    exports com.e1c.g5rt.appliedobjects.sql.xbsl.compiletime.api;
}
