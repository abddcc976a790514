/*
 * Wraps the user_pop_vip_intercept layout under a RelativeLayout root. It exposes two images, a
 * content container, a text and an HtmlTextView hint as typed fields. inflate hands the inflated
 * tree to bind, which resolves all five children by ID. If one is missing, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.HtmlTextView;
import com.quavarix.module_user.R;

public final class UserPopVipInterceptBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Resolved from R.id.iv1; the field name and the resource ID differ.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAgain;

  /**
   * bind casts the tv_hint lookup to HtmlTextView, so a plain TextView under that ID would fail
   * with ClassCastException.
   */
  @NonNull
  public final HtmlTextView tvHint;

  public UserPopVipInterceptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent, @NonNull TextView tvAgain,
      @NonNull HtmlTextView tvHint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvAgain = tvAgain;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopVipInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopVipInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_pop_vip_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopVipInterceptBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that the code after this block can report exactly
    // which view was absent.
    missingId: {
      id = R.id.iv1;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = (TextView) rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      HtmlTextView tvHint = (HtmlTextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind works only on trees whose top view is that
      // class.
      return new UserPopVipInterceptBinding((RelativeLayout) rootView, ivIcon, ivClose, rlContent,
          tvAgain, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
