/*
 * Draws three pulsing circles and keeps redrawing itself every animation frame while it is shown.
 */
package com.quavarix.module_base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A loading indicator of three balls that grow and shrink one after the other, while the view is shown.
 */
public class BallPulseView extends View {
    private static final long PERIOD_MS = 750;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BallPulseView(Context context) {
        this(context, null);
    }

    public BallPulseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF888888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / 3f;
        // The radius is capped by both the slot width and the height: a view of 300 by 60 pixels
        // gives slots of 100 and a largest radius of min(100, 60) / 2 * 0.8 = 24.
        float maxRadius = Math.min(slot, getHeight()) / 2f * 0.8f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each ball runs a third of the period (250 ms) ahead of the one before it; when now %
            // 750 is 0, the scales are 0.4, 0.92 and 0.92.
            double phase = ((now + i * PERIOD_MS / 3) % PERIOD_MS) / (double) PERIOD_MS;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.sin(Math.PI * phase));
            canvas.drawCircle(slot * i + slot / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
