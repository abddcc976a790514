/* Stand-in for EasyFloat (see EasyFloat): where a float settles after a drag; RESULT_HORIZONTAL: the nearer left or right edge. */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
