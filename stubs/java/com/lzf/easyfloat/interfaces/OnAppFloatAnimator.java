/* Stand-in for EasyFloat (see EasyFloat): the enter/exit animation of an app float (the stand-in shows floats without animation). */
package com.lzf.easyfloat.interfaces;

public interface OnAppFloatAnimator {
}
