/*
 * Wraps the user_pop_diamond_intercept layout so its views are reached through typed final fields.
 * Both inflate overloads inflate the layout and hand the tree to bind, which can also wrap a tree
 * inflated elsewhere. bind looks up five required children by ID and builds the binding only if
 * all of them exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.HtmlTextView;
import com.quavarix.module_user.R;

public final class UserPopDiamondInterceptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up under R.id.iv1, not under an ID that matches the field name.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final HtmlTextView tvHint;

  public UserPopDiamondInterceptBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAgain, @NonNull HtmlTextView tvHint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvAgain = tvAgain;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopDiamondInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopDiamondInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater derive the root's layout
    // params from parent. Attaching is left to addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.user_pop_diamond_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopDiamondInterceptBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // absent view. Views are checked in field order, from iv1 to tv_hint.
    missingId: {
      id = R.id.iv1;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = (TextView) rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      HtmlTextView tvHint = (HtmlTextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new UserPopDiamondInterceptBinding((RelativeLayout) rootView, ivIcon, ivClose,
          rlContent, tvAgain, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
