/*
 * Gives typed access to the views of the chat_social_contact_title_bar_middle layout, following
 * the same inflate-then-bind path. Bind looks up seven children by id in a fixed order and throws,
 * naming the first one that is missing. ContainerLayout is the exception: it is not looked up at
 * all but is the root view itself. As a result, root and containerLayout always refer to the same
 * LinearLayout.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.config.R2;

public final class ChatSocialContactTitleBarMiddleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  /**
   * This field is held as a plain View, so any view class under iv_online satisfies bind.
   */
  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final LinearLayout headInfoLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout onlineLayout;

  @NonNull
  public final TextView inputingText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView onlineText;

  /**
   * Four consecutive parameters are LinearLayout, so swapping their order here or in bind's call
   * would compile but mix up root, headInfoLayout, containerLayout and onlineLayout.
   */
  public ChatSocialContactTitleBarMiddleBinding(@NonNull LinearLayout root,
      @NonNull RoundImageView avatar, @NonNull View onlineIndicator,
      @NonNull LinearLayout headInfoLayout, @NonNull LinearLayout containerLayout,
      @NonNull LinearLayout onlineLayout, @NonNull TextView inputingText,
      @NonNull TextView nicknameText, @NonNull TextView onlineText) {
    this.root = root;
    this.avatar = avatar;
    this.onlineIndicator = onlineIndicator;
    this.headInfoLayout = headInfoLayout;
    this.containerLayout = containerLayout;
    this.onlineLayout = onlineLayout;
    this.inputingText = inputingText;
    this.nicknameText = nicknameText;
    this.onlineText = onlineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatSocialContactTitleBarMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSocialContactTitleBarMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R2.layout.chat_social_contact_title_bar_middle, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSocialContactTitleBarMiddleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The avatar must be a RoundImageView; a plain ImageView under iv_head would fail the cast
    // rather than count as missing.
    missingId: {
      id = R2.id.iv_head;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R2.id.iv_online;
      View onlineIndicator = rootView.findViewById(id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R2.id.ll_head_info;
      LinearLayout headInfoLayout = rootView.findViewById(id);
      if (headInfoLayout == null) {
        break missingId;
      }

      // Taken straight from rootView with no id and no null check, so it can never trigger the
      // missing-view error. A root that is not a LinearLayout fails here with ClassCastException
      // instead.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R2.id.ll_online;
      LinearLayout onlineLayout = rootView.findViewById(id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R2.id.tv_inputing;
      TextView inputingText = rootView.findViewById(id);
      if (inputingText == null) {
        break missingId;
      }

      id = R2.id.tv_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R2.id.tv_online;
      TextView onlineText = rootView.findViewById(id);
      if (onlineText == null) {
        break missingId;
      }

      return new ChatSocialContactTitleBarMiddleBinding((LinearLayout) rootView, avatar,
          onlineIndicator, headInfoLayout, containerLayout, onlineLayout, inputingText,
          nicknameText, onlineText);
    }
    // Reached only after a break, so id names the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
