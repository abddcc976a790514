/*
 * Binds the user_item_user_detail_video layout: a FrameLayout root with a ShapedImageView cover, a
 * play ImageView and a VIP ImageView. The inflate overloads create the tree and call bind on its
 * root. bind searches the root's subtree for each id in order and stops at the first one it does
 * not find.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import app.user.Resources;

public final class UserItemUserDetailVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapedImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVip;

  public UserItemUserDetailVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView ivCover, @NonNull ImageView ivPlay, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the value passed to bind is always the new root
    // rather than the parent.
    View root = inflater.inflate(Resources.Layout.user_item_user_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserDetailVideoBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run as cover, play, then vip. If both iv_play and iv_vip are absent, only iv_play is
    // named, because the first break ends the search.
    missingId: {
      id = Resources.Id.iv_cover;
      ShapedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = Resources.Id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = Resources.Id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new UserItemUserDetailVideoBinding((FrameLayout) rootView, ivCover, ivPlay, ivVip);
    }
    // Only a failed lookup reaches this point. The resource name turns the numeric id into the
    // package:type/entry text shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
