/*
 * Exposes the LinearLayout root and the six required children of the chat_item_message_list layout
 * as final fields. inflate and inflateAttached build the tree and pass it to bind. bind resolves
 * each child and throws a NullPointerException naming the first missing one.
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

import com.quavarix.module_common.view.ShapedImageView;

import chat.config.R2;

public final class ChatItemMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ShapedImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadNum;

  /**
   * Typed only as View, so any widget class can carry the view_online id without breaking bind.
   */
  @NonNull
  public final View viewOnline;

  public ChatItemMessageListBinding(@NonNull LinearLayout rootLayout,
                                    @NonNull ShapedImageView ivAvatar, @NonNull TextView tvContent,
                                    @NonNull TextView tvName, @NonNull TextView tvTime,
                                    @NonNull TextView tvUnreadNum, @NonNull View viewOnline) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUnreadNum = tvUnreadNum;
    this.viewOnline = viewOnline;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the result detached, for callers that add it
    // themselves.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemMessageListBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.chat_item_message_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the view is added with the LayoutParams derived from parent
      // during inflation; a null parent with a true flag throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go avatar, content, name, time, unread count, then online indicator, and the first
      // null wins. For example, a layout missing both tv_name and tv_time reports tv_name.
      id = R2.id.iv_avatar;
      ShapedImageView ivAvatar = (ShapedImageView)rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.tv_content;
      TextView tvContent = (TextView)rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.id.tv_name;
      TextView tvName = (TextView)rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R2.id.tv_time;
      TextView tvTime = (TextView)rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R2.id.tv_unreadNum;
      TextView tvUnreadNum = (TextView)rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R2.id.view_online;
      // No cast is applied here, so this lookup can only fail by returning null, never by
      // ClassCastException.
      View viewOnline = rootView.findViewById(id);
      if (viewOnline == null) {
        break missingId;
      }

      return new ChatItemMessageListBinding((LinearLayout) rootView, ivAvatar, tvContent, tvName,
          tvTime, tvUnreadNum, viewOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
