/*
 * The view uses a clip that is rebuilt on resize and applied while drawing. onSizeChanged rebuilds
 * a rounded-rectangle path covering the whole view, and onDraw clips the canvas to it around the
 * normal image drawing.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image cut to a rectangle with rounded corners, as the app shows photos and cards.
 */
public class ShapedImageView extends AppCompatImageView {
    /**
     * The corner radius is given in dp and is the same on all four corners.
     */
    private static final float CORNER_DP = 8f;

    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public ShapedImageView(Context context) {
        super(context);
    }

    public ShapedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This converts the dp radius to pixels; at density 3 the corners are 24 px.
        float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        // The rectangle is the full view, padding included, so the corners round the view's edges
        // rather than the image's.
        bounds.set(0, 0, w, h);
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair confines the clip to the image drawing alone.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
