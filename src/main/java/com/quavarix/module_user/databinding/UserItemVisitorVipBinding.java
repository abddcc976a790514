/*
 * Binds the user_item_visitor_vip layout: a LinearLayout root holding a ShapedImageView head,
 * online and video ImageViews, a FormatTextView for distance, and TextViews for gender, location
 * and nickname. The inflate overloads create the tree and then bind it. bind fills seven children
 * in a fixed order, head, online, video, distance, gender, location, nickname, and throws at the
 * first one missing. Each field is final and non-null once construction succeeds.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.FormatTextView;
import com.quavarix.module_common.view.ShapedImageView;

import app.user.Resources;

public final class UserItemVisitorVipBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Looked up under tv_distance; bind requires it to be a FormatTextView, so a plain TextView
   * under that id fails the assignment with ClassCastException.
   */
  @NonNull
  public final FormatTextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  public UserItemVisitorVipBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView ivHead, @NonNull ImageView ivOnline, @NonNull ImageView ivVideo,
      @NonNull FormatTextView tvDistance, @NonNull TextView tvGender,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivOnline = ivOnline;
    this.ivVideo = ivVideo;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVisitorVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVisitorVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root that bind expects, not the parent.
    View root = inflater.inflate(Resources.Layout.user_item_visitor_vip, parent, false);
    if (attachToParent) {
      // attachToParent set to true assumes parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVisitorVipBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // With seven lookups in order, a layout that lacks both tv_gender and tv_nickname reports only
    // tv_gender, because the first break leaves the block and id still holds tv_gender.
    missingId: {
      id = Resources.Id.iv_head;
      ShapedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources.Id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = Resources.Id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = Resources.Id.tv_distance;
      FormatTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = Resources.Id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = Resources.Id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = Resources.Id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserItemVisitorVipBinding((LinearLayout) rootView, ivHead, ivOnline, ivVideo,
          tvDistance, tvGender, tvLocation, tvNickname);
    }
    // Only a break reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
