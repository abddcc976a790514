/*
 * Provides typed fields for the chat_item_pic_customer layout's LinearLayout root and its six
 * required children. inflate and inflateAttached create the tree and route it to bind. bind
 * resolves every child and returns a new instance, or throws naming the first id it could not
 * resolve.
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
import com.quavarix.module_common.view.ShapedImageView;

import chat.config.R2;

public final class ChatItemPicCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapedImageView ivPic;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar pbSending;

  @NonNull
  public final TextView tvMsgComingTime;

  public ChatItemPicCustomerBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivFailed,
                                    @NonNull RoundImageView ivAvatar, @NonNull ShapedImageView ivPic,
                                    @NonNull LinearLayout llMsgContent, @NonNull ProgressBar pbSending,
                                    @NonNull TextView tvMsgComingTime) {
    this.rootLayout = rootLayout;
    this.ivFailed = ivFailed;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.llMsgContent = llMsgContent;
    this.pbSending = pbSending;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemPicCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent, so the root keeps no container
    // LayoutParams.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemPicCustomerBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the explicit addView below keeps the inflated
    // root as the value that goes to bind.
    View root = inflater.inflate(R2.layout.chat_item_pic_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPicCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With iv_failed present but iv_mAvatar absent, id holds
      // iv_mAvatar's id when the block is left, and the message names it.
      id = R2.id.iv_failed;
      ImageView ivFailed = (ImageView)rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      // The avatar field reads the iv_mAvatar id, the same id the call bill customer layout uses
      // for its avatar.
      id = R2.id.iv_mAvatar;
      RoundImageView ivAvatar = (RoundImageView)rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.iv_pic;
      ShapedImageView ivPic = (ShapedImageView)rootView.findViewById(id);
      if (ivPic == null) {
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

      id = R2.id.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView)rootView.findViewById(id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ChatItemPicCustomerBinding((LinearLayout) rootView, ivFailed, ivAvatar, ivPic,
          llMsgContent, pbSending, tvMsgComingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
