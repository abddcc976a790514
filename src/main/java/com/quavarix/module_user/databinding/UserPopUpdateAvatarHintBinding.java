/*
 * Wraps the user_pop_update_avatar_hint layout, which has six required children under a
 * LinearLayout root: three images, a content container and two texts. inflate inflates the layout
 * and optionally attaches it before calling bind. bind looks up each child in a fixed order and
 * returns a binding only when all six are present. The first missing child produces a
 * NullPointerException naming its ID.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_user.R;

public final class UserPopUpdateAvatarHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Assigns each argument to its field as given; the lookups and null checks happen in bind.
   */
  public UserPopUpdateAvatarHintBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull ImageView ivTop, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvHint, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivTop = ivTop;
    this.rlContent = rlContent;
    this.tvHint = tvHint;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopUpdateAvatarHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopUpdateAvatarHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater only uses parent for layout
    // params. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.user_pop_update_avatar_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopUpdateAvatarHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, iv_head, iv_top, rl_content, tv_hint, tv_switch, and each
    // one sets id first. If both iv_head and tv_hint were missing, the error names iv_head, since
    // the first break wins.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = (TextView) rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new UserPopUpdateAvatarHintBinding((LinearLayout) rootView, ivClose, ivHead, ivTop,
          rlContent, tvHint, tvSwitch);
    }
    // Only reached through a break, so id always holds a lookup that returned null.
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
