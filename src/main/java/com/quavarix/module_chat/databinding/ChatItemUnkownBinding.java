/*
 * Binds the chat_item_unkown layout, a LinearLayout root with a content container under
 * ll_msgContent and a time text view under tv_msgComingTime. inflate creates the layout detached,
 * adds it to the parent only when attachToParent is true, and passes it to bind. bind checks the
 * container first and the time text second; the first one missing ends the search with an
 * exception naming its id.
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

public final class ChatItemUnkownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView comingTime;

  public ChatItemUnkownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgContent, @NonNull TextView comingTime) {
    this.rootView = rootView;
    this.msgContent = msgContent;
    this.comingTime = comingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUnkownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUnkownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps root the layout's own view, since inflate
    // returns the parent when it attaches.
    View root = inflater.inflate(R.layout.chat_item_unkown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUnkownBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_msgContent;
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.tv_msgComingTime;
      TextView comingTime = (TextView) rootView.findViewById(id);
      if (comingTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ChatItemUnkownBinding((LinearLayout) rootView, msgContent, comingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
