/*
 * Binds the user_item_member_privilege layout: a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and calls bind. bind finds the icon and then the text by ID,
 * and throws naming the first one that is absent.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserItemMemberPrivilegeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public UserItemMemberPrivilegeBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMemberPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters. addView
    // below then attaches the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources.Layout.user_item_member_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMemberPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The icon is checked first, so if both views are missing the message names
      // iv_privilege_icon.
      id = Resources.Id.iv_privilege_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = Resources.Id.tv_privilege_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Both views were found. The cast requires the root to be a LinearLayout.
      return new UserItemMemberPrivilegeBinding((LinearLayout) rootView, icon, text);
    }
    // id holds whichever lookup failed, either iv_privilege_icon or tv_privilege_text, and is
    // turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
