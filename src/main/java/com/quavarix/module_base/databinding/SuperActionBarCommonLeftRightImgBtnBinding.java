/*
 * Binds the super_action_bar_common_left_right_img_btn layout, whose root is a single ImageButton.
 * inflate creates the view detached and adds it to the parent only on request. bind null-checks
 * the view and casts it, throwing ClassCastException if the root is another widget type.
 */
package com.quavarix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.R;

public final class SuperActionBarCommonLeftRightImgBtnBinding implements ViewBinding {
  @NonNull
  public final ImageButton rootView;

  public SuperActionBarCommonLeftRightImgBtnBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperActionBarCommonLeftRightImgBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightImgBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new, separate ImageButton instance. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.super_action_bar_common_left_right_img_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightImgBtnBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView, before
    // the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SuperActionBarCommonLeftRightImgBtnBinding((ImageButton) rootView);
  }
}
