/*
 * Binds the chat_item_tribute_customer layout to typed fields. The LinearLayout root holds a gift
 * icon, a content container, a description text, a FormatTextView under tv_giveGift and a time
 * text view. The inflate overloads create the view detached, add it to a given parent on request,
 * then call bind. bind looks up the five children in order and leaves at the first missing one,
 * throwing with that view's resource name.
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

import com.quavarix.module_chat.R;
import com.quavarix.module_common.view.FormatTextView;

/**
 * 送礼物
 * 客户
 */
public final class ChatItemTributeCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView des;

  @NonNull
  public final FormatTextView giveGift;

  @NonNull
  public final TextView comingTime;

  public ChatItemTributeCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView giftIcon, @NonNull LinearLayout msgContent, @NonNull TextView des,
      @NonNull FormatTextView giveGift, @NonNull TextView comingTime) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.msgContent = msgContent;
    this.des = des;
    this.giveGift = giveGift;
    this.comingTime = comingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTributeCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTributeCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_tribute_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTributeCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step writes id before the search. If tv_des is missing, the exception names tv_des, and
    // giveGift and comingTime are never searched.
    missingId: {
      id = R.id.iv_gift;
      ImageView giftIcon = (ImageView) rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.ll_msgContent;
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView des = (TextView) rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

      id = R.id.tv_giveGift;
      // The cast to FormatTextView means a plain TextView under tv_giveGift throws
      // ClassCastException rather than the missing-view exception.
      FormatTextView giveGift = (FormatTextView) rootView.findViewById(id);
      if (giveGift == null) {
        break missingId;
      }

      id = R.id.tv_msgComingTime;
      TextView comingTime = (TextView) rootView.findViewById(id);
      if (comingTime == null) {
        break missingId;
      }

      return new ChatItemTributeCustomerBinding((LinearLayout) rootView, giftIcon, msgContent, des,
          giveGift, comingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
