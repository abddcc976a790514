/*
 * Binds the chat_item_call_bill_anchor layout, gathering a RoundImageView avatar, a call
 * ImageView, two LinearLayouts and two TextViews under a root LinearLayout. bind searches six ids
 * in a fixed order, iv_avatar, iv_call, ll_call, ll_msgContent, tv_content and tv_msgComingTime,
 * and stops at the first missing one, converting its id to a resource name for a
 * NullPointerException. inflate only inflates the layout and forwards its root to bind.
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

public final class ChatItemCallBillAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView call;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final TextView msgComingTime;

  /**
   * callLayout and msgContent share a type, as do content and msgComingTime; msgContent comes
   * before content here but after it in the fields, so swapped arguments would compile and
   * misassign views.
   */
  public ChatItemCallBillAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView avatar, @NonNull ImageView call, @NonNull LinearLayout callLayout,
      @NonNull LinearLayout msgContent, @NonNull TextView content,
      @NonNull TextView msgComingTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.call = call;
    this.callLayout = callLayout;
    this.content = content;
    this.msgContent = msgContent;
    this.msgComingTime = msgComingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root for bind; attachment is done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_call_bill_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCallBillAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView call = (ImageView) rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout callLayout = (LinearLayout) rootView.findViewById(id);
      if (callLayout == null) {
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
      TextView msgComingTime = (TextView) rootView.findViewById(id);
      if (msgComingTime == null) {
        break missingId;
      }

      // Arguments are passed in lookup order, which matches the constructor's parameter order.
      return new ChatItemCallBillAnchorBinding((LinearLayout) rootView, avatar, call, callLayout,
          msgContent, content, msgComingTime);
    }
    // For example, if everything through ll_call resolves but ll_msgContent does not, id holds
    // ll_msgContent and the last two ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
