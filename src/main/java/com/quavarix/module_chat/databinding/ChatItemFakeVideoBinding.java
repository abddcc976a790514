/*
 * Gives typed access to the views of the chat_item_fake_video layout through final fields.
 * Construction goes through inflate or inflateAttached, which inflate the layout, optionally add
 * it to a parent and pass the root to bind. bind resolves all seven children by id and only then
 * builds the instance, so every field of an instance from bind is non-null.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.config.R2;

public final class ChatItemFakeVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flMsgFakeVideoBottom;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivCallType;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final TextView tvInvitation;

  @NonNull
  public final TextView tvMsgComingTime;

  /**
   * The constructor performs no checks, so a caller bypassing bind must guarantee the views belong
   * to rootLayout.
   */
  public ChatItemFakeVideoBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull FrameLayout flMsgFakeVideoBottom, @NonNull RoundImageView ivAvatar,
                                  @NonNull ImageView ivCallType, @NonNull LinearLayout llCall,
                                  @NonNull LinearLayout llMsgContent, @NonNull TextView tvInvitation,
                                  @NonNull TextView tvMsgComingTime) {
    this.rootLayout = rootLayout;
    this.flMsgFakeVideoBottom = flMsgFakeVideoBottom;
    this.ivAvatar = ivAvatar;
    this.ivCallType = ivCallType;
    this.llCall = llCall;
    this.llMsgContent = llMsgContent;
    this.tvInvitation = tvInvitation;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemFakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemFakeVideoBinding inflateAttached(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to generate LayoutParams; attaching is done separately below so
    // that the value passed to bind is always the inflated root, not the parent.
    View root = inflater.inflate(R2.layout.chat_item_fake_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFakeVideoBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all of its descendants, so these views may sit at any
    // depth in the layout.
    missingId: {
      id = R2.id.fl_msgFakeVideoBottom;
      FrameLayout flMsgFakeVideoBottom = (FrameLayout)rootView.findViewById(id);
      if (flMsgFakeVideoBottom == null) {
        break missingId;
      }

      // The avatar is looked up under iv_avatar; the cast throws ClassCastException if the layout
      // declares that id on a view that is not a RoundImageView.
      id = R2.id.iv_avatar;
      RoundImageView ivAvatar = (RoundImageView)rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.iv_callType;
      ImageView ivCallType = (ImageView)rootView.findViewById(id);
      if (ivCallType == null) {
        break missingId;
      }

      id = R2.id.ll_call;
      LinearLayout llCall = (LinearLayout)rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R2.id.ll_msgContent;
      LinearLayout llMsgContent = (LinearLayout)rootView.findViewById(id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R2.id.tv_invitation;
      TextView tvInvitation = (TextView)rootView.findViewById(id);
      if (tvInvitation == null) {
        break missingId;
      }

      id = R2.id.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView)rootView.findViewById(id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      return new ChatItemFakeVideoBinding((LinearLayout) rootView, flMsgFakeVideoBottom, ivAvatar,
          ivCallType, llCall, llMsgContent, tvInvitation, tvMsgComingTime);
    }
    // Reached only by a break, so id is the first of the seven lookups that returned null, in the
    // order fl_msgFakeVideoBottom through tv_msgComingTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
