/*
 * Binds the user_item_pay layout: a LinearLayout root containing one ImageView. inflate builds the
 * tree and calls bind, which returns a binding only if that image view is found.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserItemPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView methodIcon;

  public UserItemPayBinding(@NonNull LinearLayout root, @NonNull ImageView methodIcon) {
    this.root = root;
    this.methodIcon = methodIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(Resources.Layout.user_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = Resources.Id.iv_pay_method;
      ImageView methodIcon = rootView.findViewById(id);
      if (methodIcon == null) {
        break missingId;
      }

      // The single lookup succeeded. The root must be a LinearLayout for this cast to pass.
      return new UserItemPayBinding((LinearLayout) rootView, methodIcon);
    }
    // With only one lookup, id here is always iv_pay_method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
