/*
 * Binds the user_pop_buy_diamond_success layout: a RelativeLayout root with two FormatTextViews
 * for diamond balance and diamonds received, an icon, a content LinearLayout, and OK and second
 * TextViews. inflate creates the tree and passes the root to bind. bind resolves six children in a
 * fixed order and throws naming the first one it cannot find.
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

public final class UserPopBuyDiamondSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FormatTextView ftvDiamondBalance;

  @NonNull
  public final FormatTextView ftvGetDiamond;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the view found under id rl_content, which bind requires to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public UserPopBuyDiamondSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatTextView ftvDiamondBalance, @NonNull FormatTextView ftvGetDiamond,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent, @NonNull TextView tvOk,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.ftvDiamondBalance = ftvDiamondBalance;
    this.ftvGetDiamond = ftvGetDiamond;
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
  public static UserPopBuyDiamondSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the root; the parent only supplies its layout
    // params.
    View root = inflater.inflate(Resources.Layout.user_pop_buy_diamond_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopBuyDiamondSuccessBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run as balance, get, iv1, rl_content, tv_ok, tv_second. If the layout lacks both iv1
    // and tv_ok, the message names iv1.
    missingId: {
      id = Resources.Id.ftv_diamond_balance;
      FormatTextView ftvDiamondBalance = rootView.findViewById(id);
      if (ftvDiamondBalance == null) {
        break missingId;
      }

      id = Resources.Id.ftv_get_diamond;
      FormatTextView ftvGetDiamond = rootView.findViewById(id);
      if (ftvGetDiamond == null) {
        break missingId;
      }

      // ivIcon is bound to id iv1, so renaming either the field or the id must keep this pairing.
      id = Resources.Id.iv1;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // llContent is bound to id rl_content; the view under that id must be a LinearLayout or this
      // assignment throws ClassCastException.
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

      // The root must be a RelativeLayout for this cast.
      return new UserPopBuyDiamondSuccessBinding((RelativeLayout) rootView, ftvDiamondBalance,
          ftvGetDiamond, ivIcon, llContent, tvOk, tvSecond);
    }
    // id holds the id whose lookup returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
