/*
 * Binds the chat_item_banner_anchor layout: two plain image views, a RoundImageView icon and a
 * name text view under a root LinearLayout. bind looks them up in the order iv_chat, iv_icon,
 * iv_video, tv_name and throws NullPointerException naming the first id not found, so callers
 * never receive a partly filled binding.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.config.res.R;

public final class ChatItemBannerAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView video;

  /**
   * chat and video are both ImageViews, so the compiler cannot catch them being swapped; the
   * parameter order is chat, icon, video, name, unlike the field order.
   */
  public ChatItemBannerAnchorBinding(@NonNull LinearLayout rootView, @NonNull ImageView chat,
      @NonNull RoundImageView icon, @NonNull ImageView video, @NonNull TextView name) {
    this.rootView = rootView;
    this.chat = chat;
    this.icon = icon;
    this.name = name;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBannerAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBannerAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; the parent, when given, only lends layout
    // params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_banner_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBannerAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_chat;
      ImageView chat = (ImageView) rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // iv_icon is cast to RoundImageView, so a different view type under that id throws
      // ClassCastException.
      RoundImageView icon = (RoundImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView video = (ImageView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ChatItemBannerAnchorBinding((LinearLayout) rootView, chat, icon, video, name);
    }
    // With iv_chat and iv_icon found but iv_video missing, the message names iv_video and tv_name
    // is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
