package com.quavarix.module_base.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quavarix.module_base.R;
import com.quavarix.module_base.databinding.SuperActionBarCommonBasicsBinding;
import com.quavarix.module_base.databinding.SuperActionBarCommonLeftRightImgBtnBinding;

/**
 * The title bar of a screen: a back button on the left, the title in the middle and an optional action
 * button on the right. Back finishes the screen unless a listener of the screen's own replaces it.
 */
public class SuperActionBar extends LinearLayout {
    public SuperActionBarCommonBasicsBinding basics;
    public ImageButton leftImgBtn;
    public ImageButton rightImgBtn;

    public SuperActionBar(Context context) {
        this(context, null);
    }

    public SuperActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        basics = SuperActionBarCommonBasicsBinding.inflate(inflater, this, true);
        leftImgBtn = SuperActionBarCommonLeftRightImgBtnBinding.inflate(inflater, basics.containerLeft, true).getRoot();
        leftImgBtn.setImageResource(R.mipmap.super_action_bar_back_black_bg);
        leftImgBtn.setOnClickListener(v -> {
            Activity activity = activityOf(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        rightImgBtn = SuperActionBarCommonLeftRightImgBtnBinding.inflate(inflater, basics.containerRight, true).getRoot();
        rightImgBtn.setVisibility(View.INVISIBLE);
    }

    public void setTitle(CharSequence title) {
        basics.titleText.setText(title);
    }

    /** Title and left button; a left icon of 0 keeps the back arrow. */
    public void setTitleWithBackListener(CharSequence title, int leftIconRes, View.OnClickListener onBack) {
        setTitle(title);
        if (leftIconRes != 0) {
            leftImgBtn.setImageResource(leftIconRes);
        }
        leftImgBtn.setOnClickListener(onBack);
    }

    /** Title and a right button with the given icon. */
    public void setRightAction(CharSequence title, int rightIconRes, ActionBarClickListener listener) {
        setTitle(title);
        showRight(rightIconRes, listener);
    }

    /**
     * The whole bar at once: a null title keeps the current one, an icon of 0 keeps the current left icon or
     * leaves the right button hidden.
     */
    public void configure(@Nullable CharSequence title, int leftIconRes, Style style, int rightIconRes, View.OnClickListener rightClick) {
        if (title != null) {
            setTitle(title);
        }
        if (leftIconRes != 0) {
            leftImgBtn.setImageResource(leftIconRes);
        }
        if (rightIconRes != 0) {
            showRight(rightIconRes, rightClick);
        }
    }

    private void showRight(int iconRes, View.OnClickListener listener) {
        rightImgBtn.setImageResource(iconRes);
        rightImgBtn.setOnClickListener(listener);
        rightImgBtn.setVisibility(View.VISIBLE);
    }

    public ImageButton getLeftImgBtn() {
        return leftImgBtn;
    }

    public ImageButton getRightImgBtn() {
        return rightImgBtn;
    }

    public TextView getMiddleTitle() {
        return basics.titleText;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The look {@link #configure} gives the bar; the default is the bar's own. */
    public static class Style {
    }

    public interface ActionBarClickListener extends View.OnClickListener {
    }
}
