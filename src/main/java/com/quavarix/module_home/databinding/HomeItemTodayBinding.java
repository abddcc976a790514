/*
 * Wraps the today item layout: a LinearLayout root with a shaped avatar and a name text. Both
 * inflate overloads pass the inflated view to bind, which HomeFragmentHotHeaderBinding also calls
 * on its included item view. bind finds iv_avatar and tv_name and fails with a
 * NullPointerException naming the first one that is absent.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import home.ModuleRes;

public final class HomeItemTodayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView avatarImage;

  /**
   * containerLayout and rootView refer to the same object, so changes made through either one
   * apply to the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView nameText;

  public HomeItemTodayBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView avatarImage, @NonNull LinearLayout containerLayout,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root itself, which bind needs for its cast. Attachment
    // then goes through addView, which requires a non-null parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_item_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTodayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ModuleRes.IdRes.iv_avatar;
      ShapedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      // The root layout doubles as the container view
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Because the root was already cast above, a root of another type fails with a
      // ClassCastException before tv_name is searched.
      id = ModuleRes.IdRes.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new HomeItemTodayBinding((LinearLayout) rootView, avatarImage, containerLayout,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
