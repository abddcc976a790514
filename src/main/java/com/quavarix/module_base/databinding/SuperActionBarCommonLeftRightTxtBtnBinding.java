/*
 * Binds the super_action_bar_common_left_right_txt_btn layout, whose root is a TextView. inflate
 * creates the view detached and adds it to the parent only on request. bind null-checks the view
 * and casts it, exposing the same TextView as both rootView and tvBtn.
 */
package com.quavarix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.R;

public final class SuperActionBarCommonLeftRightTxtBtnBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvBtn;

  public SuperActionBarCommonLeftRightTxtBtnBinding(@NonNull TextView rootView,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperActionBarCommonLeftRightTxtBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightTxtBtnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call yields a new TextView; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.super_action_bar_common_left_right_txt_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperActionBarCommonLeftRightTxtBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBtn is the root itself rather than a looked-up child, so text or listeners set through
    // tvBtn and through rootView affect one view. A non-TextView root throws ClassCastException
    // here.
    TextView tvBtn = (TextView) rootView;

    return new SuperActionBarCommonLeftRightTxtBtnBinding((TextView) rootView, tvBtn);
  }
}
