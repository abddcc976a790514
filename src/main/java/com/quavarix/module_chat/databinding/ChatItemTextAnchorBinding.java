/*
 * Binds the chat_item_text_anchor layout to typed fields. The LinearLayout root holds an avatar, a
 * content container, content, time and translate text views, and a split line kept as a plain
 * View. The inflate overloads create the layout without attaching it, add it to a given parent on
 * request, then call bind. bind searches for the six children in field order, leaves at the first
 * missing one with its id, and builds the binding only once all six are present.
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

import com.quavarix.module_chat.R;
import com.quavarix.module_common.view.RoundImageView;

/**
 * 文本
 * 主播
 */
public final class ChatItemTextAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView comingTime;

  @NonNull
  public final TextView translate;

  @NonNull
  public final View splitLine;

  public ChatItemTextAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull LinearLayout msgContent,
      @NonNull TextView content, @NonNull TextView comingTime, @NonNull TextView translate,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msgContent = msgContent;
    this.content = content;
    this.comingTime = comingTime;
    this.translate = translate;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTextAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build the root's layout params
    // from it without adding the view; the view is added below only when requested.
    View root = inflater.inflate(R.layout.chat_item_text_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTextAnchorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is reset before each lookup. If tv_translate is absent, iv_avatar through
    // tv_msgComingTime were found, and the exception names tv_translate.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ll_msgContent;
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
      if (msgContent == null) {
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

      id = R.id.tv_translate;
      TextView translate = (TextView) rootView.findViewById(id);
      if (translate == null) {
        break missingId;
      }

      id = R.id.v_split_line;
      // v_split_line is looked up without a cast, so any view type under that id is accepted.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      return new ChatItemTextAnchorBinding((LinearLayout) rootView, avatar, msgContent, content,
          comingTime, translate, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
