/*
 * Binds an item layout that holds a logo image and an app name text. inflate builds the tree and
 * delegates to bind. bind checks the logo first and the app name second, and the first null lookup
 * ends the labelled block, so the thrown message names that view's resource. The root must be a
 * LinearLayout.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.res.R;

public final class CommonItemRvUpiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView appName;

  public CommonItemRvUpiBinding(@NonNull LinearLayout root, @NonNull ImageView logo,
      @NonNull TextView appName) {
    this.root = root;
    this.logo = logo;
    this.appName = appName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemRvUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRvUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. The next lines
    // add the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item_rv_upi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRvUpiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, only after both views were found.
      return new CommonItemRvUpiBinding((LinearLayout) rootView, logo, appName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
