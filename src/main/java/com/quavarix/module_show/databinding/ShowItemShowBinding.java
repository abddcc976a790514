/*
 * Binds the show_item_show layout, a FrameLayout root holding a video player, an avatar, several
 * icon images and the text views for nickname, gender, location, distance and online status.
 * inflate delegates to bind, which checks twelve child IDs in a fixed order and throws on the
 * first one missing. An instance is built only when all twelve are found. The root is handed out
 * twice, as rootView and as videoLayout.
 */
package com.quavarix.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.FormatTextView;
import com.quavarix.module_common.view.ShapedImageView;
import com.quavarix.module_common.view.video.OnlyPlayBtnVideoPlayer;

import app.module.show.R;

public final class ShowItemShowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoneBg1;

  @NonNull
  public final ImageView ivPhoneBg2;

  @NonNull
  public final ImageView ivSayhi;

  /**
   * Same object as rootView when built through bind, so changes to it affect the whole item
   * layout.
   */
  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FormatTextView tvDistance;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final OnlyPlayBtnVideoPlayer videoView;

  /**
   * Arguments are stored as given, in the order bind passes them; swapping any of the many
   * same-typed ImageView or TextView parameters would still compile but would put views in the
   * wrong fields.
   */
  public ShowItemShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivChat,
      @NonNull ShapedImageView ivHead, @NonNull ImageView ivPhone, @NonNull ImageView ivPhoneBg1,
      @NonNull ImageView ivPhoneBg2, @NonNull ImageView ivSayhi, @NonNull FrameLayout videoLayout,
      @NonNull FormatTextView tvDistance, @NonNull TextView tvGender,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname, @NonNull TextView tvOnline,
      @NonNull OnlyPlayBtnVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivHead = ivHead;
    this.ivPhone = ivPhone;
    this.ivPhoneBg1 = ivPhoneBg1;
    this.ivPhoneBg2 = ivPhoneBg2;
    this.ivSayhi = ivSayhi;
    this.videoLayout = videoLayout;
    this.tvDistance = tvDistance;
    this.tvGender = tvGender;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so the item root, not the parent, is returned; a
    // non-null parent still supplies layout params, and addView below needs that parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowItemShowBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the first absent
    // view; for example, if iv_phone is missing, iv_chat and iv_head pass and the message names
    // iv_phone.
    missingId: {
      id = R.id.iv_chat;
      ImageView iv_chat = rootView.findViewById(id);
      if (iv_chat == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ShapedImageView iv_head = rootView.findViewById(id);
      if (iv_head == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView iv_phone = rootView.findViewById(id);
      if (iv_phone == null) {
        break missingId;
      }

      id = R.id.iv_phone_bg1;
      ImageView iv_phone_bg1 = rootView.findViewById(id);
      if (iv_phone_bg1 == null) {
        break missingId;
      }

      id = R.id.iv_phone_bg2;
      ImageView iv_phone_bg2 = rootView.findViewById(id);
      if (iv_phone_bg2 == null) {
        break missingId;
      }

      id = R.id.iv_sayhi;
      ImageView iv_sayhi = rootView.findViewById(id);
      if (iv_sayhi == null) {
        break missingId;
      }

      // The root view is also exposed as its own field
      FrameLayout video_layout = (FrameLayout) rootView;

      // Nothing is looked up for video_layout, so that field can never trigger the missing-view
      // error; checks resume here with the text views.
      id = R.id.tv_distance;
      FormatTextView tv_distance = rootView.findViewById(id);
      if (tv_distance == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tv_gender = rootView.findViewById(id);
      if (tv_gender == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tv_location = rootView.findViewById(id);
      if (tv_location == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tv_nickname = rootView.findViewById(id);
      if (tv_nickname == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tv_online = rootView.findViewById(id);
      if (tv_online == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The player is the last required view; reaching the constructor below means all twelve
      // lookups succeeded.
      OnlyPlayBtnVideoPlayer video_view = rootView.findViewById(id);
      if (video_view == null) {
        break missingId;
      }

      return new ShowItemShowBinding((FrameLayout) rootView, iv_chat, iv_head, iv_phone,
          iv_phone_bg1, iv_phone_bg2, iv_sayhi, video_layout, tv_distance, tv_gender, tv_location,
          tv_nickname, tv_online, video_view);
    }
    // getResourceName turns the saved numeric ID into a package-qualified name, such as one ending
    // in :id/tv_online, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
