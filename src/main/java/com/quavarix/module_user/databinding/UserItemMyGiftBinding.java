/*
 * Binds the user_item_my_gift layout: a FrameLayout root with an icon, a RelativeLayout around the
 * icon area, and three text views for diamonds, name and count. inflate builds the tree and calls
 * bind. bind resolves the five children in order and throws at the first missing ID. A binding
 * that is returned always has all five children set.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserItemMyGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  public UserItemMyGiftBinding(@NonNull FrameLayout root, @NonNull ImageView icon,
      @NonNull RelativeLayout iconLayout, @NonNull TextView diamondText, @NonNull TextView nameText,
      @NonNull TextView countText) {
    this.root = root;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.diamondText = diamondText;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. When attachToParent is true, addView is called on
    // parent, so it must not be null.
    View root = inflater.inflate(Resources.Layout.user_item_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMyGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If iv_gift_icon exists but rl_gift_icon does not, the
      // exception names rl_gift_icon and the later IDs are never checked.
      id = Resources.Id.iv_gift_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // icon and iconLayout are separate lookups from rootView, so neither lookup depends on which
      // view contains the other.
      id = Resources.Id.rl_gift_icon;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = Resources.Id.tv_gift_diamond;
      TextView diamondText = rootView.findViewById(id);
      if (diamondText == null) {
        break missingId;
      }

      id = Resources.Id.tv_gift_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = Resources.Id.tv_gift_num;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // All lookups passed. The cast throws ClassCastException unless the layout root is a
      // FrameLayout.
      return new UserItemMyGiftBinding((FrameLayout) rootView, icon, iconLayout, diamondText,
          nameText, countText);
    }
    // Resolves the int ID of the failed lookup into its resource name, so the error message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
