// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.utils.
module com.e1c.g5rt.xbsl.utils {
    requires transitive com.e1c.g5rt.xbsl.engine;

    exports com.e1c.g5rt.xbsl.utils.compiletime;
}
