/*
 * Wraps one region choice item: a LinearLayout root holding an icon and a name text. Both inflate
 * overloads inflate the layout and pass it to bind, which finds iv_icon and then tv_name. bind
 * returns a binding only when both exist, and otherwise throws a NullPointerException naming the
 * absent id.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import home.ModuleRes;

public final class HomeItemRegionChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  public HomeItemRegionChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRegionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRegionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_item_region_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRegionChooseBinding bind(@NonNull View rootView) {
    int id;
    // If iv_icon and tv_name are both absent, only iv_icon is reported, since the block is left at
    // the first null lookup.
    missingId: {
      id = ModuleRes.IdRes.iv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new HomeItemRegionChooseBinding((LinearLayout) rootView, iconView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
