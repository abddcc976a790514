/*
 * Binds the user_item_diamond layout: a RelativeLayout root with an icon, a LinearLayout for name
 * and price, and three text views. inflate creates the views and bind resolves five children in a
 * fixed order. bind throws on the first ID it cannot find, so a returned binding has every field
 * filled.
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

import app.user.Resources;

public final class UserItemDiamondBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView diamondNumText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView labelText;

  /**
   * Stores the views without any null checks. bind is the path that guarantees none of them is
   * null.
   */
  public UserItemDiamondBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout priceLayout, @NonNull TextView diamondNumText,
      @NonNull TextView priceText, @NonNull TextView labelText) {
    this.root = root;
    this.icon = icon;
    this.priceLayout = priceLayout;
    this.diamondNumText = diamondNumText;
    this.priceText = priceText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout, so callers need no cast.
    return root;
  }

  @NonNull
  public static UserItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources.Layout.user_item_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemDiamondBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. For example, with both iv_good_icon and tv_label
      // missing, the exception names iv_good_icon.
      id = Resources.Id.iv_good_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // priceLayout is the container found by ll_name_price. The text views below are looked up
      // from rootView rather than from this container, so they are found wherever they sit in the
      // tree.
      id = Resources.Id.ll_name_price;
      LinearLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = Resources.Id.tv_diamond_num;
      TextView diamondNumText = rootView.findViewById(id);
      if (diamondNumText == null) {
        break missingId;
      }

      id = Resources.Id.tv_good_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = Resources.Id.tv_label;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // All five lookups passed. The cast throws ClassCastException unless the layout root is a
      // RelativeLayout.
      return new UserItemDiamondBinding((RelativeLayout) rootView, icon, priceLayout,
          diamondNumText, priceText, labelText);
    }
    // Turns the failing int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
