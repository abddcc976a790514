/*
 * Binds the user_item_visitor_no_vip layout: a FrameLayout root with a ShapedImageView head and a
 * LinearLayout for unlocking. Both inflate overloads reach bind. bind requires both children and
 * otherwise throws, naming the first absent id.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import app.user.Resources;

public final class UserItemVisitorNoVipBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it is given to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final LinearLayout llUnlock;

  public UserItemVisitorNoVipBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView ivHead, @NonNull LinearLayout llUnlock) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llUnlock = llUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorNoVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the root; it is added to the parent afterwards
    // only when requested.
    View root = inflater.inflate(Resources.Layout.user_item_visitor_no_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorNoVipBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = Resources.Id.iv_head;
      ShapedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources.Id.ll_unlock;
      LinearLayout llUnlock = rootView.findViewById(id);
      if (llUnlock == null) {
        break missingId;
      }

      // A root of any other type than FrameLayout throws ClassCastException at this cast.
      return new UserItemVisitorNoVipBinding((FrameLayout) rootView, ivHead, llUnlock);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
