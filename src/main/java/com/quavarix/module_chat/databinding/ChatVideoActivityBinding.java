/*
 * Holds direct references to the views of the chat video call screen layout so callers can reach
 * them without repeated lookups. The inflate overloads turn the layout into a view tree and pass
 * its root to bind. bind finds the twenty-three required children by ID in a fixed order, and only
 * when all of them exist does it build the binding through the constructor. getRoot hands back the
 * top-level RelativeLayout. All fields are final, so a binding never changes after construction.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import chat.config.R2;

public final class ChatVideoActivityBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever root it receives to this type, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Chronometer callTimer;

  @NonNull
  public final ImageView acceptButton;

  @NonNull
  public final ImageView audioSwitchButton;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView giftButton;

  @NonNull
  public final ImageView hangupButton;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ImageView rejectButton;

  @NonNull
  public final ImageView screenSmallerButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final LinearLayout hangupLayout;

  @NonNull
  public final LinearLayout notAcceptLayout;

  @NonNull
  public final LinearLayout acceptRejectLayout;

  @NonNull
  public final RelativeLayout localVideoContainer;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final RelativeLayout remoteVideoContainer;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * Animation view from the svgaplayer library, found and checked like every other child.
   */
  @NonNull
  public final SVGAImageView svgPlayer;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Stores the views as given without checking them. Only bind verifies that none is null, so
   * anyone calling this directly must supply real views.
   */
  public ChatVideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull Chronometer callTimer,
      @NonNull ImageView acceptButton, @NonNull ImageView audioSwitchButton,
      @NonNull ImageView cancelButton, @NonNull ImageView giftButton,
      @NonNull ImageView hangupButton, @NonNull ImageView iconBackground,
      @NonNull ImageView rejectButton, @NonNull ImageView screenSmallerButton,
      @NonNull ImageView switchCameraButton, @NonNull LinearLayout hangupLayout,
      @NonNull LinearLayout notAcceptLayout, @NonNull LinearLayout acceptRejectLayout,
      @NonNull RelativeLayout localVideoContainer, @NonNull ProgressBar loadingProgress,
      @NonNull RelativeLayout remoteVideoContainer, @NonNull LinearLayout userLayout,
      @NonNull SVGAImageView svgPlayer, @NonNull TextView distanceText, @NonNull TextView genderText,
      @NonNull TextView inviteText, @NonNull TextView locationText,
      @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.callTimer = callTimer;
    this.acceptButton = acceptButton;
    this.audioSwitchButton = audioSwitchButton;
    this.cancelButton = cancelButton;
    this.giftButton = giftButton;
    this.hangupButton = hangupButton;
    this.iconBackground = iconBackground;
    this.rejectButton = rejectButton;
    this.screenSmallerButton = screenSmallerButton;
    this.switchCameraButton = switchCameraButton;
    this.hangupLayout = hangupLayout;
    this.notAcceptLayout = notAcceptLayout;
    this.acceptRejectLayout = acceptRejectLayout;
    this.localVideoContainer = localVideoContainer;
    this.loadingProgress = loadingProgress;
    this.remoteVideoContainer = remoteVideoContainer;
    this.userLayout = userLayout;
    this.svgPlayer = svgPlayer;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.inviteText = inviteText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, passing parent only so the root's layout parameters are built for
    // that parent type. Attaching is done separately below because inflating with attach set to
    // true would return the parent instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R2.layout.chat_video_activity, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after its layout parameters were already fitted
      // to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out past the return, leaving id set to the ID that was not found.
    // For example, if iv_gift is absent, the four views before it were found, nothing after it is
    // looked up, and the error names the iv_gift resource.
    missingId: {
      id = R2.id.c_record_nertc;
      // findViewById searches rootView and every descendant, so a matching view nested at any
      // depth is accepted.
      Chronometer callTimer = rootView.findViewById(id);
      if (callTimer == null) {
        break missingId;
      }

      id = R2.id.iv_accept;
      ImageView acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R2.id.iv_audio_switch;
      ImageView audioSwitchButton = rootView.findViewById(id);
      if (audioSwitchButton == null) {
        break missingId;
      }

      id = R2.id.iv_cancel;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R2.id.iv_gift;
      ImageView giftButton = rootView.findViewById(id);
      if (giftButton == null) {
        break missingId;
      }

      id = R2.id.iv_hangup;
      ImageView hangupButton = rootView.findViewById(id);
      if (hangupButton == null) {
        break missingId;
      }

      id = R2.id.iv_icon_bg;
      ImageView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R2.id.iv_reject;
      ImageView rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R2.id.iv_screen_smaller;
      ImageView screenSmallerButton = rootView.findViewById(id);
      if (screenSmallerButton == null) {
        break missingId;
      }

      id = R2.id.iv_switch_nertc;
      ImageView switchCameraButton = rootView.findViewById(id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R2.id.ll_hangup_nertc;
      LinearLayout hangupLayout = rootView.findViewById(id);
      if (hangupLayout == null) {
        break missingId;
      }

      id = R2.id.ll_not_accept;
      LinearLayout notAcceptLayout = rootView.findViewById(id);
      if (notAcceptLayout == null) {
        break missingId;
      }

      id = R2.id.lly_accept_reject;
      LinearLayout acceptRejectLayout = rootView.findViewById(id);
      if (acceptRejectLayout == null) {
        break missingId;
      }

      id = R2.id.local_video_view_container;
      RelativeLayout localVideoContainer = rootView.findViewById(id);
      if (localVideoContainer == null) {
        break missingId;
      }

      id = R2.id.pb_nertc_loading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R2.id.remote_video_view_container;
      RelativeLayout remoteVideoContainer = rootView.findViewById(id);
      if (remoteVideoContainer == null) {
        break missingId;
      }

      id = R2.id.rl_user_nertc1;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R2.id.svg_player;
      SVGAImageView svgPlayer = rootView.findViewById(id);
      if (svgPlayer == null) {
        break missingId;
      }

      id = R2.id.tv_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R2.id.tv_gender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R2.id.tv_invite;
      TextView inviteText = rootView.findViewById(id);
      if (inviteText == null) {
        break missingId;
      }

      id = R2.id.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R2.id.tv_nickname_nertc;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The cast requires the root passed in
      // to be a RelativeLayout.
      return new ChatVideoActivityBinding((RelativeLayout) rootView, callTimer, acceptButton,
          audioSwitchButton, cancelButton, giftButton, hangupButton, iconBackground, rejectButton,
          screenSmallerButton, switchCameraButton, hangupLayout, notAcceptLayout, acceptRejectLayout,
          localVideoContainer, loadingProgress, remoteVideoContainer, userLayout, svgPlayer,
          distanceText, genderText, inviteText, locationText, nicknameText);
    }
    // Converts the numeric ID into its package:type/name resource name for the message. Reusing
    // the label's name for this variable is legal because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
