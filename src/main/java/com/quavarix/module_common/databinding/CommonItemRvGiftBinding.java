/*
 * Binds the gift list item layout to typed fields. inflate creates the tree and calls bind. bind
 * looks up the icon, diamonds and name views in that order and leaves the labelled block at the
 * first one missing, so the exception names only that first absent id. The root LinearLayout is
 * stored twice, as root and as container.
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

public final class CommonItemRvGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView diamonds;

  @NonNull
  public final TextView name;

  public CommonItemRvGiftBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView diamonds, @NonNull TextView name) {
    this.root = root;
    this.icon = icon;
    this.container = container;
    this.diamonds = diamonds;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemRvGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRvGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. Attachment happens in
    // the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_item_rv_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRvGiftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after the icon lookup, so a missing icon is reported before a wrong root
      // type would be.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_diamonds;
      TextView diamonds = rootView.findViewById(id);
      if (diamonds == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The same rootView object is passed as both root and container.
      return new CommonItemRvGiftBinding((LinearLayout) rootView, icon, container, diamonds, name);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
