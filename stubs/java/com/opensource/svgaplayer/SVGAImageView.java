/*
 * Stand-in for SVGAPlayer (see SVGAParser): the view that plays an SVGADrawable. With no frames to
 * draw, each loop ends at once: startAnimation reports onRepeat between loops and onFinished after
 * the last one, on the main thread (loops = 0 plays on without end, so without reports).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    private int loops;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable) || loops <= 0) {
            return;
        }
        int count = loops;
        SVGACallback listener = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                for (int loop = 1; loop < count; loop++) {
                    listener.onRepeat();
                }
                listener.onFinished();
            }
        });
    }
}
