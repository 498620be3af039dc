// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.engine.
package com.e1c.g5rt.xbsl.api;

public interface IBslProcess {
}
