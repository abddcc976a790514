/*
 * Text view whose glyphs are painted with a linear gradient. Start, center and end colors and the
 * orientation come from XML in the only constructor. onLayout builds the gradient from whichever
 * colors are set, installs it as the shader of this view's own paint and invalidates. setTextColor
 * with two color resources replaces the start and end colors and requests layout, which rebuilds
 * the gradient.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.ui.common.ResourceIds;

/**
 * 文件介绍：渐变字体
 */
public class FlippedGradientTextView extends AppCompatTextView {

    /**
     * A color of 0 means unset for all three colors.
     */
    public int startColor;
    public int centerColor;
    public int endColor;
    public int orientation;
    public Paint paint;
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


    /**
     * The only constructor, so the view needs an attribute set and is normally inflated from XML.
     */
    public FlippedGradientTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray array= context.obtainStyledAttributes(attrs, ResourceIds.Styleable.common_FlippedGradientTextView);
        this.startColor = array.getColor(ResourceIds.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_startColor, 0);
        this.centerColor = array.getColor(ResourceIds.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_centerColor, 0);
        this.endColor = array.getColor(ResourceIds.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_endColor, 0);
        this.orientation = array.getInteger(ResourceIds.Styleable.common_FlippedGradientTextView_common_FlippedGradientTextView_orientation, Orientation.vertical.getValue());
        array.recycle();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout runs first so that bottom - top gives the final height for the vertical gradient.
        super.onLayout(changed, left, top, right, bottom);
        // Example: with start and end set, count is 2, c = [start, end] and p = [0, 1]; with all
        // three set, p = [0, 0.5, 1].
        int count = (this.startColor != 0 ? 1 : 0) + (this.centerColor != 0 ? 1 : 0) + (this.endColor != 0 ? 1 : 0);
        int[] c = new int[count];
        float[] p = new float[count];


        if(count > 0)
        {
            c[0] = this.startColor != 0 ? this.startColor : this.centerColor;
            p[0] = 0.0f;
        }


        if(count > 1) {
            // With only center and end set, c = [center, end]; with start and center set, c =
            // [start, center], each at positions 0 and 1.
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
        // LinearGradient needs at least two colors, so with fewer than two colors set the text
        // keeps its normal color.
        if(count > 0 && count > 1) {
            paint = getPaint();
            if(this.orientation == Orientation.horizontal.getValue()) {
                // The end x is estimated as text size times character count; for example, 30px
                // text with 4 characters gives 120px, mirrored beyond that.
                this.gradient = new LinearGradient(0.0f, 0.0f, paint.getTextSize() * getText().length(), 0.0f, c, p, Shader.TileMode.MIRROR);
            } else {
                this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, (float)(bottom - top), c, p, Shader.TileMode.MIRROR);
            }
            paint.setShader(this.gradient);
            // Redraws so the new shader is used.
            invalidate();
        }
    }

    /**
     * 设置字体渐变色
     *
     * @param startColor 起始颜色，R.color.xx
     * @param endcolor   结束颜色，R.color.xx
     */
    public void setTextColor(@ColorRes int startColor, @ColorRes int endcolor) {
        // Resolves the resource IDs to colors; any centerColor from XML stays as the middle stop,
        // and requestLayout leads to onLayout rebuilding the gradient.
        this.startColor = ContextCompat.getColor(getContext(), startColor);
        this.endColor = ContextCompat.getColor(getContext(), endcolor);
        requestLayout();
    }




}
