/*
 * Binds the chat_item_ask_tribute_anchor layout, exposing a content LinearLayout, a gift
 * RecyclerView and a time TextView under a root LinearLayout. inflate creates the tree and
 * delegates to bind, which looks up ll_msgContent, rv_gift and tv_msgComingTime in that order and
 * stops at the first that is missing. A returned binding therefore always has every field set.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chat.config.res.R;

public final class ChatItemAskTributeAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gift;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView msgComingTime;

  /**
   * Parameter order is msgContent, gift, msgComingTime, which differs from the field declaration
   * order; bind passes them in this order.
   */
  public ChatItemAskTributeAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgContent, @NonNull RecyclerView gift,
      @NonNull TextView msgComingTime) {
    this.rootView = rootView;
    this.gift = gift;
    this.msgContent = msgContent;
    this.msgComingTime = msgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root;
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_ask_tribute_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAskTributeAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_msgContent;
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.rv_gift;
      RecyclerView gift = (RecyclerView) rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.tv_msgComingTime;
      TextView msgComingTime = (TextView) rootView.findViewById(id);
      if (msgComingTime == null) {
        break missingId;
      }

      return new ChatItemAskTributeAnchorBinding((LinearLayout) rootView, msgContent, gift,
          msgComingTime);
    }
    // With ll_msgContent present and rv_gift absent, id is rv_gift and tv_msgComingTime is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
