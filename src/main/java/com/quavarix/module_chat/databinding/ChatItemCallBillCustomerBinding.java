/*
 * Holds typed references to the views of the chat_item_call_bill_customer layout so callers can
 * reach its image, progress and text views without repeated lookups. inflate and inflateAttached
 * build the view tree with LayoutInflater and hand the root to bind. bind finds every required
 * child by id, then either returns a populated instance or throws an exception naming the first
 * child it could not find. All fields are final and set once in the constructor, so an instance
 * always refers to one fixed view tree.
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

import com.quavarix.module_common.view.RoundImageView;

import chat.config.R2;

public final class ChatItemCallBillCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgComingTime;

  public ChatItemCallBillCustomerBinding(@NonNull LinearLayout rootLayout,
                                         @NonNull ImageView ivCall, @NonNull ImageView ivFailed, @NonNull RoundImageView ivAvatar,
                                         @NonNull LinearLayout llCall, @NonNull LinearLayout llMsgContent,
                                         @NonNull ProgressBar pbSending, @NonNull TextView tvContent,
                                         @NonNull TextView tvMsgComingTime) {
    this.rootLayout = rootLayout;
    this.ivCall = ivCall;
    this.ivFailed = ivFailed;
    this.ivAvatar = ivAvatar;
    this.llCall = llCall;
    this.llMsgContent = llMsgContent;
    this.pbSending = pbSending;
    this.tvContent = tvContent;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so the inflater returns
    // the new root rather than the parent; the parent still supplies matching LayoutParams.
    View root = inflater.inflate(R2.layout.chat_item_call_bill_customer, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException, so that
      // combination needs a real container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCallBillCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up before calling findViewById. When a lookup
    // returns null and the labeled block is left, id therefore still holds the missing view's id
    // for the error below. Lookups run in a fixed order and stop at the first missing view.
    missingId: {
      id = R2.id.iv_call;
      ImageView ivCall = (ImageView)rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R2.id.iv_failed;
      ImageView ivFailed = (ImageView)rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      // The avatar field is filled from the iv_mAvatar id, so the layout must declare that id on a
      // RoundImageView.
      id = R2.id.iv_mAvatar;
      RoundImageView ivAvatar = (RoundImageView)rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R2.id.pb_sending;
      ProgressBar pbSending = (ProgressBar)rootView.findViewById(id);
      if (pbSending == null) {
        break missingId;
      }

      id = R2.id.tv_content;
      TextView tvContent = (TextView)rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R2.id.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView)rootView.findViewById(id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      return new ChatItemCallBillCustomerBinding((LinearLayout) rootView, ivCall, ivFailed,
          ivAvatar, llCall, llMsgContent, pbSending, tvContent, tvMsgComingTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view, for example iv_failed if that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
