/*
 * Renders outlined text by drawing the same string twice. An internal TextView that is never
 * attached is set to FILL_AND_STROKE at the configured stroke width and drawn first; this view's
 * normal text is drawn over it. The constructor reads stroke width, three colors and orientation
 * from XML and copies text, gravity and start color to the inner view. onMeasure keeps the inner
 * text in step and measures the inner view with the same specs. onLayout gives it the same bounds
 * and puts a LinearGradient on its paint, so the gradient colors the outline and not the fill.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.common.ResourceIds;

/**
 * 文件介绍：带描边的渐变字体
 */
public class FlippedGradientStrokeTextView extends AppCompatTextView {


    /**
     * Not part of the view hierarchy; this class measures, lays out and draws it by hand.
     */
    public TextView textView=null;

    /**
     * Pixel width of the outline; 0 leaves a plain fill.
     */
    public int strokeWidth;
    /**
     * A color of 0 means unset for all three colors.
     */
    public int startColor;
    public int centerColor;
    public int endColor;
    /**
     * Compared against Orientation values: 2 is horizontal, and any other value gives a vertical
     * gradient.
     */
    public int orientation;
    public LinearGradient gradient;

    public enum Orientation {
        vertical(1),
        horizontal(2);

        public int value;

        Orientation(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
}

    public FlippedGradientStrokeTextView(Context context) {
        this(context, null);
    }

    public FlippedGradientStrokeTextView(Context context, AttributeSet attrs) {
        this(context ,attrs,0);
    }

    public FlippedGradientStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes and style so it picks up the same text size and typeface
        // as this view.
        textView = new TextView(context,attrs,defStyleAttr);
        //设置自定义属性
        TypedArray array = context.obtainStyledAttributes(attrs,  ResourceIds.Styleable.common_FlippedGradientStrokeTextView);
        this.strokeWidth = array.getDimensionPixelSize( ResourceIds.Styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_strokeWidth, 0);
        this.startColor = array.getColor( ResourceIds.Styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_startColor, 0);
        this.centerColor = array.getColor( ResourceIds.Styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_centerColor, 0);
        this.endColor = array.getColor( ResourceIds.Styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_endColor, 0);
        this.orientation = array.getInteger( ResourceIds.Styleable.common_FlippedGradientStrokeTextView_common_FlippedGradientStrokeTextView_orientation, Orientation.vertical.getValue());
        array.recycle();
        //同步描边文本视图
        syncTextView();
    }

    /**
     * Called only from the constructor, so later gravity changes are not copied; onMeasure resyncs
     * the text. startColor is the outline color whenever fewer than two colors are set and no
     * gradient is installed.
     */
    public void syncTextView(){
        TextPaint tp = textView.getPaint();
        tp.setStrokeWidth(this.strokeWidth);
        // FILL_AND_STROKE widens each glyph by the stroke width, so it shows around the narrower
        // glyphs drawn on top.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        textView.setTextColor(this.startColor);
        textView.setText(getText());
        textView.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The inner view must draw first so the outline sits behind the normal text.
        textView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        textView.layout(left, top, right, bottom);
        // A color of 0 counts as unset. With start and end set, c = [start, end] and p = [0, 1].
        // With all three set, p = [0, 0.5, 1]. c[0] is startColor, or centerColor when startColor is unset.
        int count = (this.startColor != 0 ? 1 : 0) + (this.centerColor != 0 ? 1 : 0) + (this.endColor != 0 ? 1 : 0);
        int[] c = new int[count];
        float[] p = new float[count];


        if(count > 0)
        {
            c[0] = this.startColor != 0 ? this.startColor : this.centerColor;
            p[0] = 0.0f;
        }


        if(count > 1) {
            // With only center and end set, c[0] is centerColor, this branch fails and c[1] is
            // endColor, so c = [center, end] and p = [0, 1].
            if(this.centerColor != 0 && this.startColor != 0) {
                c[1] = this.centerColor;
            } else if(this.endColor != 0) {
                c[1] = this.endColor; //如果设置了终点颜色，而没有设置中点颜色，则中点颜色应该是终点颜色
            } else {
                c[1] = this.startColor; //如果中点和终点颜色都没设置，则中点颜色应该是起始颜色，即全是一个颜色
            }

            if(count > 2)
            {
                p[1] = 0.5f;
                p[2] = 1.0f;
                c[2] = this.endColor;
            }
            else
            {
                p[1] = 1.0f;
            }
        }
        // LinearGradient needs at least two colors, so with zero or one color set no shader is
        // built and the outline keeps its flat color.
        if(count > 0 && count > 1) {
            //创建渐变
            TextPaint tp = textView.getPaint();
            if(this.orientation == Orientation.horizontal.getValue()) {
                // The end x is estimated as text size times character count; for example, 40px
                // text with 5 characters gives 200px, and MIRROR reflects the colors beyond that.
                this.gradient = new LinearGradient(0.0f, 0.0f, tp.getTextSize() * getText().length(), 0.0f, c, p, Shader.TileMode.MIRROR);
            } else {
                // The vertical gradient spans this view's height.
                this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float)(bottom - top), c, p, Shader.TileMode.MIRROR);
            }
            // Only the inner paint gets the shader, so the text drawn by super keeps its own
            // color.
            tp.setShader(this.gradient);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //文本处理
        CharSequence text = textView.getText();
        // Copies this view's text when it differs and schedules a redraw, so the outline matches
        // after setText.
        if (text == null || !text.equals(getText())) {
            textView.setText(getText());
            postInvalidate();
        }
        // Measuring with the same specs gives the inner view the same text layout as this view.
        textView.measure(widthMeasureSpec,heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Keeps the inner view's layout params equal to this view's.
        textView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
