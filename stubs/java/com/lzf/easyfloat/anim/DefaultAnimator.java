/* Stand-in for EasyFloat (see EasyFloat): the default float animation (none is played). */
package com.lzf.easyfloat.anim;

import com.lzf.easyfloat.interfaces.OnFloatAnimator;

public class DefaultAnimator implements OnFloatAnimator {
}
