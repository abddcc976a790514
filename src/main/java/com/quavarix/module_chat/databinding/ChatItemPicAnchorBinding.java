/*
 * Binds the chat_item_pic_anchor layout to typed fields for its root and five required children.
 * Inflation goes through inflateAttached, which passes the inflated root to bind. bind resolves
 * the five children by id in order and then constructs the instance, so an instance from bind has
 * no null field.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;
import com.quavarix.module_common.view.ShapedImageView;

import chat.config.R2;

public final class ChatItemPicAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ShapedImageView ivPic;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar pbPicLoading;

  @NonNull
  public final TextView tvMsgComingTime;

  /**
   * Fields are final and set only here, so one instance stays tied to one view tree; pointing at
   * other views means calling bind again on their root.
   */
  public ChatItemPicAnchorBinding(@NonNull LinearLayout rootLayout, @NonNull RoundImageView ivAvatar,
                                  @NonNull ShapedImageView ivPic, @NonNull LinearLayout llMsgContent,
                                  @NonNull ProgressBar pbPicLoading, @NonNull TextView tvMsgComingTime) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.llMsgContent = llMsgContent;
    this.pbPicLoading = pbPicLoading;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemPicAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemPicAnchorBinding inflateAttached(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the inflater returns the inflated root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R2.layout.chat_item_pic_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPicAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is resolved from iv_avatar as a RoundImageView and the picture from iv_pic as a
      // ShapedImageView. A different widget class under either id makes the cast throw
      // ClassCastException.
      id = R2.id.iv_avatar;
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

      id = R2.id.pb_picLoading;
      ProgressBar pbPicLoading = (ProgressBar)rootView.findViewById(id);
      if (pbPicLoading == null) {
        break missingId;
      }

      id = R2.id.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView)rootView.findViewById(id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      return new ChatItemPicAnchorBinding((LinearLayout) rootView, ivAvatar, ivPic, llMsgContent,
          pbPicLoading, tvMsgComingTime);
    }
    // Only reached after a break, with id holding the first missing of the five ids. For example,
    // it is pb_picLoading if the first three views were found and the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
