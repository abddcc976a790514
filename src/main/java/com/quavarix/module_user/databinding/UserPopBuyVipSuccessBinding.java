/*
 * Binds the user_pop_buy_vip_success layout: a RelativeLayout root with a FormatTextView for the
 * VIP received, an icon, a content LinearLayout, and OK and second TextViews. inflate builds the
 * tree, optionally adds it to the parent, and calls bind. bind resolves five children in a fixed
 * order and either builds the binding or throws naming the first absent id.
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

import com.quavarix.module_common.view.FormatTextView;

import app.user.Resources;

public final class UserPopBuyVipSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under ftv_get_vip; bind requires the view under that id to be a FormatTextView.
   */
  @NonNull
  public final FormatTextView ftvGetVip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public UserPopBuyVipSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatTextView ftvGetVip, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llContent, @NonNull TextView tvOk, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ftvGetVip = ftvGetVip;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately so the returned
    // view is the root itself.
    View root = inflater.inflate(Resources.Layout.user_pop_buy_vip_success, parent, false);
    if (attachToParent) {
      // Adding the root here happens before bind runs, so a view attached to the parent may still
      // fail binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyVipSuccessBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run as ftv_get_vip, iv1, rl_content, tv_ok, tv_second. If both rl_content and
    // tv_second are missing, rl_content is named.
    missingId: {
      id = Resources.Id.ftv_get_vip;
      FormatTextView ftvGetVip = rootView.findViewById(id);
      if (ftvGetVip == null) {
        break missingId;
      }

      // ivIcon comes from id iv1 and llContent from rl_content, so renames must keep those
      // pairings.
      id = Resources.Id.iv1;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = Resources.Id.rl_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = Resources.Id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = Resources.Id.tv_second;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new UserPopBuyVipSuccessBinding((RelativeLayout) rootView, ftvGetVip, ivIcon,
          llContent, tvOk, tvSecond);
    }
    // id is the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
