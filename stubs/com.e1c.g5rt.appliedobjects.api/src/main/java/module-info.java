// Stand-in for the 1C:Element platform, module com.e1c.g5rt.appliedobjects.api.
module com.e1c.g5rt.appliedobjects.api {
    requires transitive com.e1c.g5rt.xbsl.engine;

    exports com.e1c.g5rt.appliedobjects.api;
}
