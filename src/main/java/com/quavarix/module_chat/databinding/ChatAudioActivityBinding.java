/*
 * Binds the views of one call-screen layout to typed final fields, so callers reach each view
 * without repeating lookups. Both inflate overloads build the view tree from the layout resource
 * and pass it to bind. bind looks up seventeen child ids in a fixed order and throws at the first
 * one that is absent. Otherwise it passes the root and every view it found to the private
 * constructor. The object holds only final references and keeps no other state.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.config.R2;

/** Holds the views of chat_audio_activity, the voice call screen. */
public final class ChatAudioActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its RelativeLayout type comes from the cast in bind,
   * not from a check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llInCall;

  @NonNull
  public final LinearLayout llIncoming;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvInviteTip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found and is non-null.
   */
  private ChatAudioActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCancel, @NonNull LinearLayout llInCall, @NonNull LinearLayout llIncoming, @NonNull ImageView ivSmall, @NonNull ImageView ivAccept, @NonNull ImageView ivReject, @NonNull FrameLayout loadingView, @NonNull ImageView ivMute, @NonNull ImageView ivHangUp, @NonNull TextView tvName, @NonNull TextView tvInviteTip, @NonNull TextView tvAge, @NonNull TextView tvDistance, @NonNull TextView tvLocation, @NonNull ImageView ivAvatar, @NonNull ImageView ivBackground, @NonNull Chronometer chronometer) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.llInCall = llInCall;
    this.llIncoming = llIncoming;
    this.ivSmall = ivSmall;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.loadingView = loadingView;
    this.ivMute = ivMute;
    this.ivHangUp = ivHangUp;
    this.tvName = tvName;
    this.tvInviteTip = tvInviteTip;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvLocation = tvLocation;
    this.ivAvatar = ivAvatar;
    this.ivBackground = ivBackground;
    this.chronometer = chronometer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAudioActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root element, so the
    // layout's root width and height attributes have no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAudioActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false and attached by hand. LayoutInflater still uses the
    // parent to build the root's layout params, and the returned view stays the layout's own root
    // for bind. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R2.layout.chat_audio_activity, parent, false);
    // attachToParent set to true with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAudioActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found, which the error message then reports.
    int id;
    // Each lookup leaves this block on null. Reaching the return below means all seventeen ids
    // resolved under rootView.
    missingId: {
      id = R2.id.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R2.id.ll_in_call;
      LinearLayout llInCall = rootView.findViewById(id);
      if (llInCall == null) {
        break missingId;
      }

      id = R2.id.ll_incoming;
      LinearLayout llIncoming = rootView.findViewById(id);
      if (llIncoming == null) {
        break missingId;
      }

      id = R2.id.iv_small;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R2.id.iv_accept;
      ImageView ivAccept = rootView.findViewById(id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R2.id.iv_reject;
      ImageView ivReject = rootView.findViewById(id);
      if (ivReject == null) {
        break missingId;
      }

      id = R2.id.loading_view;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R2.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R2.id.iv_hang_up;
      ImageView ivHangUp = rootView.findViewById(id);
      if (ivHangUp == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so the first view carrying an id wins
      // if the layout repeats it.
      id = R2.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R2.id.tv_invite_tip;
      TextView tvInviteTip = rootView.findViewById(id);
      if (tvInviteTip == null) {
        break missingId;
      }

      id = R2.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R2.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R2.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R2.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.iv_background;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // Checked last, so a missing chronometer is reported only after the sixteen earlier lookups
      // succeeded.
      id = R2.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout,
      // even when every child id was found.
      return new ChatAudioActivityBinding((RelativeLayout) rootView, llCancel, llInCall, llIncoming, ivSmall, ivAccept, ivReject, loadingView, ivMute, ivHangUp, tvName, tvInviteTip, tvAge, tvDistance, tvLocation, ivAvatar, ivBackground, chronometer);
    }
    // getResourceName turns the int id back into its full resource name. For example, a break at
    // tv_age yields a message ending in "id/tv_age".
    String missingId = rootView.getResources().getResourceName(id);
    // Absent views surface as NullPointerException with the id's name, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
