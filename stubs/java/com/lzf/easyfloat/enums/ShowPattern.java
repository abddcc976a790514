/* Stand-in for EasyFloat (see EasyFloat): when an app float shows; ALL_TIME: in the foreground and the background. */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
