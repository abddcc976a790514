/*
 * Placeholder view with three states: loading, no data and error. Each constructor calls init,
 * which inflates a shared layout into this view and keeps references to its prompt text, static
 * image and animated loading image. Each show method records the state in status and then updates
 * text, image and animation, with defaults for a null text or a zero drawable. Clicks go through
 * one listener installed in init, which forwards to OnClickStatusListener except while loading.
 * The public setOnClickListener ignores its argument.
 */
package com.quavarix.module_common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.common.ResourceIds;

public class EmptyView extends RelativeLayout {

	public Context context;
	public RelativeLayout container;
	public TextView promptView;
	public ImageView image;
	public ImageView loadingImage;
	public AnimationDrawable loadingAnim;
	/**
	 * Starts as noData before any show call; the click handler and getCurrentStatus read it.
	 */
	public Status status = Status.noData;

	public OnClickStatusListener onClickStatusListener;

	public enum Status {
		loading, noData, error
	}

	public EmptyView(Context context) {
		super(context);
		init(context, null, false, null);
	}

	public EmptyView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context, null, false, null);
	}

	public EmptyView(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init(context, null, false, null);
	}

	public EmptyView(Context context, AttributeSet attributeSet, int defStyle, int defStyle2) {
		super(context, attributeSet, defStyle, defStyle2);
		init(context, null, false, null);
	}

	/**
	 * Builds a view that may start in the loading state; a null promptText keeps the layout's own
	 * text until showLoading fills in the default loading string.
	 */
	public EmptyView(Context context, boolean showLoading, String promptText) {
		super(context);
		init(context, null, showLoading, promptText);
	}

	private void init(Context context, AbsListView listView, boolean showLoading, String promptText) {
		this.context = context;
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this view as root, inflate attaches the layout's children here and returns the
		// root, so container refers to this view itself.
		container = (RelativeLayout) layoutInflater.inflate(ResourceIds.LayoutRes.common_empty_view, this);
		loadingImage = findViewById(ResourceIds.IdRes.empty_view_iv_loading_anim);
		image = findViewById(ResourceIds.IdRes.empty_view_iv_image);
		promptView = findViewById(ResourceIds.IdRes.empty_view_tv_prompt);
		// The cast requires the loading image's drawable to be an AnimationDrawable, or
		// construction throws ClassCastException.
		loadingAnim = (AnimationDrawable) loadingImage.getDrawable();
		if (promptText != null) {
			promptView.setText(promptText);
		}
		if (showLoading) {
			// Passing 0 as the drawable selects the default loading drawable inside showLoading.
			showLoading(promptText, 0);
		}
		if (listView != null) {
			listView.setEmptyView(this);
		}

		// Goes to super because this class's own setOnClickListener discards listeners; taps while
		// loading are dropped.
		super.setOnClickListener(view -> {
			if (null != onClickStatusListener && status != Status.loading) {
				onClickStatusListener.onClickStatus(view, status);
			}
		});
	}

	/**
	 * Shared by showError and showNoData; the view and both children are always made visible, but
	 * text and image change only when both loading references exist.
	 */
	private void updateView(String text, @DrawableRes int drawableRes) {
		setVisibility(View.VISIBLE);
		promptView.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
		if (loadingImage != null && loadingAnim != null) {
			if (text != null) {
				promptView.setText(text);
			} else {
				// A null text falls back to the no-data string.
				promptView.setText(context.getString(ResourceIds.AppResources.common_data_no));
			}
			loadingImage.setVisibility(View.GONE);
			loadingAnim.stop();
			// Zero picks the default drawable, so showNoData(null, 0) shows the no-data string and
			// no-data image with the spinner hidden and stopped.
			image.setImageDrawable(ContextCompat.getDrawable(context, drawableRes == 0 ? ResourceIds.Drawable.common_data_no : drawableRes));
		}
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void showError() {
		status = Status.error;
		// Passes explicit error text and drawable, so neither fallback in updateView applies.
		updateView(context.getString(ResourceIds.AppResources.common_data_error), ResourceIds.Drawable.common_data_error);
	}

	public void showLoading() {
		showLoading(null, 0);
	}

	/**
	 * Mirrors updateView but shows and starts the loading animation; null text and zero drawable
	 * fall back to the loading defaults.
	 */
	public void showLoading(String text, @DrawableRes int drawableRes) {
		status = Status.loading;
		setVisibility(View.VISIBLE);
		promptView.setVisibility(View.VISIBLE);
		image.setVisibility(View.VISIBLE);
		if (loadingImage != null && loadingAnim != null) {
			if (text != null) {
				promptView.setText(text);
			} else {
				promptView.setText(context.getString(ResourceIds.AppResources.common_data_loading));
			}
			loadingImage.setVisibility(View.VISIBLE);
			loadingAnim.start();

			image.setImageDrawable(ContextCompat.getDrawable(context, drawableRes == 0 ? ResourceIds.Drawable.common_data_loading : drawableRes));
		}
	}

	public Status getCurrentStatus() {
		return status;
	}

	public void showNoDataDefault() {
		showNoData(null, 0);
	}

	public void showNoData(String text, @DrawableRes int drawableRes) {
		status = Status.noData;
		updateView(text, drawableRes);
	}

	/**
	 * Sets the click listener handling click on a particular EmptyView status
	 *
	 * @param onClickStatusListener new listener
	 */
	public void setOnClickStatusListener(OnClickStatusListener onClickStatusListener) {
		this.onClickStatusListener = onClickStatusListener;
	}

	/**
	 * Ignored; use {@link #setOnClickStatusListener(OnClickStatusListener)} instead
	 *
	 * @param l click listener
	 */
	@Deprecated
	@Override
	public void setOnClickListener(@Nullable OnClickListener l) {

	}

	/**
	 * Only the color is set; later show calls change the text but keep this color.
	 */
	public void setPromptTextColor(@ColorInt int color) {
		promptView.setTextColor(color);
	}

	/**
	 * Used to listen for clicks on the EmptyView while it is not loading
	 */
	public interface OnClickStatusListener {
		/**
		 * Receives the status current at click time, which is never loading.
		 */
		void onClickStatus(View view, Status status);
	}
}
