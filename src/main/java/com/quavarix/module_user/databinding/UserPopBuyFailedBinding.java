/*
 * Binds the user_pop_buy_failed layout: a RelativeLayout root with an icon, a content
 * LinearLayout, and OK and second TextViews. The inflate overloads build the tree and call bind on
 * its root. bind requires all four children and stops at the first one missing, reporting it by
 * resource name.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserPopBuyFailedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under id iv1 rather than an id that matches the field name.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Found under id rl_content and required to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public UserPopBuyFailedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvOk, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopBuyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root; the parent, if given, supplies its
    // layout params.
    View root = inflater.inflate(Resources.Layout.user_pop_buy_failed, parent, false);
    if (attachToParent) {
      // attachToParent set to true assumes parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyFailedBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Check order is iv1, rl_content, tv_ok, tv_second. The first null ends the block, so later
    // missing ids go unreported.
    missingId: {
      id = Resources.Id.iv1;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = Resources.Id.rl_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = Resources.Id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = Resources.Id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new UserPopBuyFailedBinding((RelativeLayout) rootView, ivIcon, llContent, tvOk,
          tvSecond);
    }
    // Only a failed lookup reaches this point; the resource name replaces the numeric id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
