// Stand-in for the 1C:Element platform, module com.e1c.g5rt.types.
package com.e1c.g5rt.types;

public interface IG5Type extends IG5TypeRef {
}
