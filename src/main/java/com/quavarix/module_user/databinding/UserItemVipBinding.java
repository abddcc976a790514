/*
 * Binds the user_item_vip layout: a RelativeLayout root with a LinearLayout for name and price,
 * two AppCompatTextViews for the good's name and price, and a label TextView. inflate builds the
 * tree and hands the root to bind. bind resolves all four children by id and either returns the
 * binding or throws for the first missing one. Every field is final and set once in the
 * constructor, so a binding keeps the views it was built with.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserItemVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The container for the name and price views; bind finds it under ll_name_price.
   */
  @NonNull
  public final LinearLayout llNamePrice;

  @NonNull
  public final AppCompatTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvGoodPrice;

  @NonNull
  public final TextView tvLabel;

  public UserItemVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llNamePrice,
      @NonNull AppCompatTextView tvGoodName, @NonNull AppCompatTextView tvGoodPrice,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.llNamePrice = llNamePrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; the parent, if any, only
    // supplies its layout params here.
    View root = inflater.inflate(Resources.Layout.user_item_vip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot be added to and fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // findViewById searches the root and its descendants, so each child may sit at any depth under
    // the root. The order here decides which id is reported when several are absent.
    missingId: {
      id = Resources.Id.ll_name_price;
      LinearLayout llNamePrice = rootView.findViewById(id);
      if (llNamePrice == null) {
        break missingId;
      }

      id = Resources.Id.tv_good_name;
      AppCompatTextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = Resources.Id.tv_good_price;
      AppCompatTextView tvGoodPrice = rootView.findViewById(id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = Resources.Id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new UserItemVipBinding((RelativeLayout) rootView, llNamePrice, tvGoodName, tvGoodPrice,
          tvLabel);
    }
    // id keeps the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
