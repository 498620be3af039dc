// Stand-in for the 1C:Element platform, module com.e1c.g5rt.xbsl.engine.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;

import java.util.Set;

public record IndexOperatorInfo(G5TypeSpec owner, boolean readOnly, Set<IG5Type> keyTypes, Set<IG5Type> valueTypes) {
}
