/*
 * Binds the chat_item_pri_pic_anchor layout to typed final fields. The LinearLayout root holds a
 * FrameLayout, avatar, lock and picture images, content and unlock containers, a progress bar and
 * two text views. inflate creates the layout detached, adds it to the parent only when asked, and
 * passes it to bind. bind looks up the nine children in a fixed order and stops at the first one
 * missing, turning its id into a resource name for the exception. It builds the binding only when
 * all nine are found.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_chat.R;
import com.quavarix.module_common.view.RoundImageView;
import com.quavarix.module_common.view.ShapedImageView;

/**
 * 私图
 * 主播
 */
public final class ChatItemPriPicAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPriPhoto;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ShapedImageView pic;

  @NonNull
  public final LinearLayout msgContent;

  @NonNull
  public final LinearLayout unlock;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView comingTime;

  @NonNull
  public final TextView unlockText;

  public ChatItemPriPicAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPriPhoto, @NonNull RoundImageView avatar, @NonNull ImageView lock,
      @NonNull ShapedImageView pic, @NonNull LinearLayout msgContent,
      @NonNull LinearLayout unlock, @NonNull ProgressBar loading, @NonNull TextView comingTime,
      @NonNull TextView unlockText) {
    this.rootView = rootView;
    this.flPriPhoto = flPriPhoto;
    this.avatar = avatar;
    this.lock = lock;
    this.pic = pic;
    this.msgContent = msgContent;
    this.unlock = unlock;
    this.loading = loading;
    this.comingTime = comingTime;
    this.unlockText = unlockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // the root element's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; adding the
    // view happens on the next lines, and only on request.
    View root = inflater.inflate(R.layout.chat_item_pri_pic_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPriPicAnchorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block id still holds the
    // id of the view not found. For example, if iv_pic is missing, the flPriPhoto, avatar and lock
    // lookups succeeded and the message names iv_pic.
    missingId: {
      id = R.id.fl_priPhoto;
      FrameLayout flPriPhoto = (FrameLayout) rootView.findViewById(id);
      if (flPriPhoto == null) {
        break missingId;
      }

      // The cast to RoundImageView means a view of another type under iv_avatar throws
      // ClassCastException, not the missing-view exception.
      id = R.id.iv_avatar;
      RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView lock = (ImageView) rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ShapedImageView pic = (ShapedImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.ll_msgContent;
      LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      LinearLayout unlock = (LinearLayout) rootView.findViewById(id);
      if (unlock == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_msgComingTime;
      TextView comingTime = (TextView) rootView.findViewById(id);
      if (comingTime == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView unlockText = (TextView) rootView.findViewById(id);
      if (unlockText == null) {
        break missingId;
      }

      return new ChatItemPriPicAnchorBinding((LinearLayout) rootView, flPriPhoto, avatar, lock, pic,
          msgContent, unlock, loading, comingTime, unlockText);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/iv_pic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
