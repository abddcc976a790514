/*
 * Binds the chat_item_text_customer layout to typed fields. The LinearLayout root holds a
 * failed-state icon, an avatar, a content container, a sending progress bar, and content and time
 * text views. inflate creates the layout detached, adds it to the parent if asked, and passes it
 * to bind. bind finds the six children in order and stops at the first one missing, reporting its
 * id. bind therefore constructs the binding only from views it found.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_chat.R;
import com.quavarix.module_common.view.RoundImageView;

/**
 * 文本
 * 客户
 */
public final class ChatItemTextCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView failedIcon;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView comingTime;

  public ChatItemTextCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView failedIcon, @NonNull RoundImageView avatar,
      @NonNull LinearLayout msgContent, @NonNull ProgressBar progress, @NonNull TextView content,
      @NonNull TextView comingTime) {
    this.rootView = rootView;
    this.failedIcon = failedIcon;
    this.avatar = avatar;
    this.msgContent = msgContent;
    this.progress = progress;
    this.content = content;
    this.comingTime = comingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_text_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_failed;
      ImageView failedIcon = (ImageView) rootView.findViewById(id);
      if (failedIcon == null) {
        break missingId;
      }

      // The avatar is looked up under iv_mAvatar, not the iv_avatar id used by
      // ChatItemTextAnchorBinding and ChatItemPriPicAnchorBinding, so this layout must declare
      // that exact id.
      id = R.id.iv_mAvatar;
      RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_msgContent;
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      // Field names differ from the ids: pb_sending becomes progress and iv_failed becomes
      // failedIcon. Renaming an id in the layout means changing the constant on the matching line
      // here.
      id = R.id.pb_sending;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_msgComingTime;
      TextView comingTime = (TextView) rootView.findViewById(id);
      if (comingTime == null) {
        break missingId;
      }

      return new ChatItemTextCustomerBinding((LinearLayout) rootView, failedIcon, avatar, msgContent,
          progress, content, comingTime);
    }
    // The resource name, not the raw integer id, goes into the message. A missing tv_content
    // therefore reads as its id entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
