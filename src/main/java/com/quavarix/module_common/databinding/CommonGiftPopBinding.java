/*
 * Binds a layout whose FrameLayout root holds an ImageView, a ProgressBar, a RecyclerView, four
 * TextViews and a ViewPager2. The inflate overloads create the layout and pass the root to bind,
 * which resolves the eight child IDs in declaration order. bind throws on the first ID it cannot
 * find, so every field of a returned instance refers to a live view from that one layout.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavarix.module_common.R;

/**
 * Instances are only meant to come from bind or the constructor; the fields are final, so a
 * binding never switches to a different set of views.
 */
public final class CommonGiftPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final ViewPager2 vp2Gift;

  public CommonGiftPopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvIndicator,
      @NonNull TextView tvDiamonds, @NonNull TextView tvGive, @NonNull TextView tvRecharge,
      @NonNull TextView tvSendGift, @NonNull ViewPager2 vp2Gift) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pbLoading = pbLoading;
    this.rvIndicator = rvIndicator;
    this.tvDiamonds = tvDiamonds;
    this.tvGive = tvGive;
    this.tvRecharge = tvRecharge;
    this.tvSendGift = tvSendGift;
    this.vp2Gift = vp2Gift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGiftPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGiftPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView attaches the root
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.common_gift_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGiftPopBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The labeled block gives each of the eight lookups a single exit to the error path below;
      // the first null stops the search, so later IDs are not checked.
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        id = R.id.pb_loading;
        break missingId;
      }
      // This RecyclerView reference comes back without an adapter being set by bind; a caller must
      // attach one before it shows anything.
      RecyclerView rvIndicator = rootView.findViewById(R.id.rv_indicator);
      if (rvIndicator == null) {
        id = R.id.rv_indicator;
        break missingId;
      }
      TextView tvDiamonds = rootView.findViewById(R.id.tv_diamonds);
      if (tvDiamonds == null) {
        id = R.id.tv_diamonds;
        break missingId;
      }
      TextView tvGive = rootView.findViewById(R.id.tv_give);
      if (tvGive == null) {
        id = R.id.tv_give;
        break missingId;
      }
      TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
      if (tvRecharge == null) {
        id = R.id.tv_recharge;
        break missingId;
      }
      TextView tvSendGift = rootView.findViewById(R.id.tv_sendGift);
      if (tvSendGift == null) {
        id = R.id.tv_sendGift;
        break missingId;
      }
      // ViewPager2 is cast on assignment; a view of another class under vp2_gift throws
      // ClassCastException rather than reaching the missing-ID message.
      ViewPager2 vp2Gift = rootView.findViewById(R.id.vp2_gift);
      if (vp2Gift == null) {
        id = R.id.vp2_gift;
        break missingId;
      }
      // The cast of rootView to FrameLayout still throws ClassCastException if the layout root is
      // another class, even after every child has been found.
      return new CommonGiftPopBinding((FrameLayout) rootView, ivClose, pbLoading, rvIndicator,
          tvDiamonds, tvGive, tvRecharge, tvSendGift, vp2Gift);
    }
    // For a layout without tv_sendGift, the message is "Missing required view with ID: " followed
    // by its package:id/tv_sendGift resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
