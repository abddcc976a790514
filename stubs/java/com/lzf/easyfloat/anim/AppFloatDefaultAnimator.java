/* Stand-in for EasyFloat (see EasyFloat): the default app-float animation (none is played). */
package com.lzf.easyfloat.anim;

import com.lzf.easyfloat.interfaces.OnAppFloatAnimator;

public class AppFloatDefaultAnimator implements OnAppFloatAnimator {
}
