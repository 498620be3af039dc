// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.mogen.utils: nothing in the SQL module uses its classes.
module com.e1c.g5rt.xbsl.mogen.utils {
}
