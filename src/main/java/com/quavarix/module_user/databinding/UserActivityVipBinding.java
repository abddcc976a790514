/*
 * Binds the VIP screen layout, rooted in a RelativeLayout, to five children: a Banner, a loading
 * EmptyView, two RecyclerViews and an unlock TextView. inflate loads the layout and hands the root
 * to bind, which resolves the children in a fixed order and passes them to the constructor. The
 * local names in bind differ from the field names (bannerVip becomes banner, rvGoods becomes
 * goods), so only the constructor's argument order links each view to its field.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.EmptyView;
import com.youth.banner.Banner;

import app.user.Resources;

public final class UserActivityVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView goods;

  @NonNull
  public final RecyclerView privilege;

  @NonNull
  public final TextView unlockVip;

  /**
   * goods and privilege share the type RecyclerView, so swapping their order in the call from bind
   * would still compile but would attach each field to the wrong list.
   */
  public UserActivityVipBinding(@NonNull RelativeLayout root, @NonNull Banner banner,
      @NonNull EmptyView loadingView, @NonNull RecyclerView goods, @NonNull RecyclerView privilege,
      @NonNull TextView unlockVip) {
    this.root = root;
    this.banner = banner;
    this.loadingView = loadingView;
    this.goods = goods;
    this.privilege = privilege;
    this.unlockVip = unlockVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // attaching is left to the next step.
    View root = inflater.inflate(Resources.Layout.user_activity_vip, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Resources.Id.banner_vip;
      // A view under banner_vip that is not a Banner throws ClassCastException instead of reaching
      // the missing-view report.
      Banner bannerVip = (Banner) rootView.findViewById(id);
      if (bannerVip == null) {
        break missingId;
      }

      id = Resources.Id.loadingView;
      EmptyView loadingView = (EmptyView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = Resources.Id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) rootView.findViewById(id);
      if (rvGoods == null) {
        break missingId;
      }

      id = Resources.Id.rv_privilege;
      RecyclerView rvPrivilege = (RecyclerView) rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }

      id = Resources.Id.tv_unlock_vip;
      TextView tvUnlockVip = (TextView) rootView.findViewById(id);
      if (tvUnlockVip == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new UserActivityVipBinding((RelativeLayout) rootView, bannerVip, loadingView, rvGoods,
          rvPrivilege, tvUnlockVip);
    }
    // If rv_privilege is absent, the banner, loading view and goods list were found first, so id
    // holds rv_privilege and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
