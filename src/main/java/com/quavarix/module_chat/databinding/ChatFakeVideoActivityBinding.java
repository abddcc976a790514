/*
 * Binds the views of a video call layout to typed final fields. These include text views, image
 * buttons, two LinearLayout groups, a SurfaceView and a FakeVideoPlayerView. inflate builds the
 * tree and hands it to bind. bind resolves eighteen ids in declaration order and either throws on
 * the first missing one or passes all of them to the private constructor. After construction
 * nothing changes: every field is final and getRoot simply returns the stored root.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_chat.utils.FakeVideoPlayerView;
import com.quavarix.module_common.view.FormatTextView;

import chat.config.R2;

/** Holds the views of chat_fake_video_activity, the strategy video call screen. */
public final class ChatFakeVideoActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type depends on the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvRemainingTime;

  /**
   * Declared as FormatTextView, so bind's generic findViewById casts on assignment. If the layout
   * put a plain TextView at tv_free_call, bind would throw ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final FormatTextView tvFreeCall;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed TextView, so any TextView subclass in the layout at btn_vip is accepted.
   */
  @NonNull
  public final TextView btnVip;

  @NonNull
  public final FakeVideoPlayerView videoPlayer;

  @NonNull
  public final LinearLayout layoutRinging;

  @NonNull
  public final LinearLayout layoutCalling;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Private, so bind is the only path to an instance, and every argument it passes has been
   * checked non-null.
   */
  private ChatFakeVideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvDistance, @NonNull TextView tvSignature, @NonNull TextView tvCallTime, @NonNull TextView tvRemainingTime, @NonNull FormatTextView tvFreeCall, @NonNull ImageView ivAvatar, @NonNull ImageView ivMute, @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivAnswer, @NonNull ImageView ivHangUp, @NonNull ImageView ivClose, @NonNull TextView btnVip, @NonNull FakeVideoPlayerView videoPlayer, @NonNull LinearLayout layoutRinging, @NonNull LinearLayout layoutCalling, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvDistance = tvDistance;
    this.tvSignature = tvSignature;
    this.tvCallTime = tvCallTime;
    this.tvRemainingTime = tvRemainingTime;
    this.tvFreeCall = tvFreeCall;
    this.ivAvatar = ivAvatar;
    this.ivMute = ivMute;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivAnswer = ivAnswer;
    this.ivHangUp = ivHangUp;
    this.ivClose = ivClose;
    this.btnVip = btnVip;
    this.videoPlayer = videoPlayer;
    this.layoutRinging = layoutRinging;
    this.layoutCalling = layoutCalling;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFakeVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout params from the XML are not
    // applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFakeVideoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When a parent is supplied, it only shapes the root's layout
    // params, so bind still receives the layout's own root rather than the parent.
    View root = inflater.inflate(R2.layout.chat_fake_video_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFakeVideoActivityBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the id of the failed lookup survives the break and can be
    // named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw below. Falling through to the return
    // proves all eighteen ids resolved.
    missingId: {
      id = R2.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R2.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R2.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R2.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R2.id.tv_call_time;
      TextView tvCallTime = rootView.findViewById(id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R2.id.tv_remaining_time;
      TextView tvRemainingTime = rootView.findViewById(id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R2.id.tv_free_call;
      FormatTextView tvFreeCall = rootView.findViewById(id);
      if (tvFreeCall == null) {
        break missingId;
      }

      id = R2.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R2.id.iv_switch_camera;
      ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R2.id.iv_answer;
      ImageView ivAnswer = rootView.findViewById(id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R2.id.iv_hang_up;
      ImageView ivHangUp = rootView.findViewById(id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R2.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R2.id.btn_vip;
      TextView btnVip = rootView.findViewById(id);
      if (btnVip == null) {
        break missingId;
      }

      id = R2.id.video_player;
      // The assignment also casts to the custom player type, so a different view class at
      // video_player fails with ClassCastException, not the missing-view path.
      FakeVideoPlayerView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R2.id.layout_ringing;
      LinearLayout layoutRinging = rootView.findViewById(id);
      if (layoutRinging == null) {
        break missingId;
      }

      id = R2.id.layout_calling;
      LinearLayout layoutCalling = rootView.findViewById(id);
      if (layoutCalling == null) {
        break missingId;
      }

      id = R2.id.surface_view;
      // Looked up last. A missing surface_view is reported only after the seventeen earlier views
      // were found.
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The RelativeLayout cast is unchecked here, so a root of another type fails with
      // ClassCastException after all the lookups have succeeded.
      return new ChatFakeVideoActivityBinding((RelativeLayout) rootView, tvName, tvScore, tvDistance, tvSignature, tvCallTime, tvRemainingTime, tvFreeCall, ivAvatar, ivMute, ivSwitchCamera, ivAnswer, ivHangUp, ivClose, btnVip, videoPlayer, layoutRinging, layoutCalling, surfaceView);
    }
    // Turns the numeric id into its resource name. A break at layout_ringing, for example,
    // produces a message ending in "id/layout_ringing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
