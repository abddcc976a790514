/*
 * Binds the user_item_user_detail_photo layout: a FrameLayout root holding a ShapedImageView cover
 * and a VIP ImageView. inflate creates the tree, adds it to the parent if asked, and then calls
 * bind. bind requires both children to be present and reports the first absent one by its resource
 * name.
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

public final class UserItemUserDetailPhotoBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts whatever view it receives to FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapedImageView ivCover;

  @NonNull
  public final ImageView ivVip;

  public UserItemUserDetailPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ShapedImageView ivCover, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params and keeps
    // the returned view equal to the root.
    View root = inflater.inflate(Resources.Layout.user_item_user_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserDetailPhotoBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every lookup share one error path: a break skips the return and falls
    // through to the exception below.
    missingId: {
      id = Resources.Id.iv_cover;
      ShapedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = Resources.Id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException instead of the
      // missing-view error.
      return new UserItemUserDetailPhotoBinding((FrameLayout) rootView, ivCover, ivVip);
    }
    // id still holds the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
