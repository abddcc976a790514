/*
 * Binds a popup layout with a close icon, a content layout and two text views. inflate is the
 * usual entry: it builds the tree from the layout resource and delegates to bind. bind looks the
 * views up in the order close icon, content layout, hint, unlock text, stopping at the first null
 * and throwing with that id's resource name. The root is cast to LinearLayout once every lookup
 * has succeeded.
 */
package com.quavarix.module_common.databinding;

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

import app.common.res.R;

public final class CommonPopInterceptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView unlockVip;

  public CommonPopInterceptBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout contentLayout, @NonNull TextView hint, @NonNull TextView unlockVip) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.hint = hint;
    this.unlockVip = unlockVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonPopInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopInterceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate step that calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_pop_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopInterceptBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_unlock_vip;
      TextView unlockVip = rootView.findViewById(id);
      if (unlockVip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new CommonPopInterceptBinding((LinearLayout) rootView, closeIcon, contentLayout, hint,
          unlockVip);
    }
    // id holds whichever of the four ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
