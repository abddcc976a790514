/*
 * Wraps a LinearLayout root and one child found by the ID iv_indicator. inflate creates the layout
 * and passes the root to bind, which returns the pair or throws naming the ID when the child is
 * absent.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.R;

public final class CommonItemGiftIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The child is typed as plain View, so the lookup accepts a view of any class under iv_indicator
   * without a cast failure.
   */
  @NonNull
  public final View ivIndicator;

  public CommonItemGiftIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull View ivIndicator) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_gift_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemGiftIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the target type is View, the only failure here is a null result; the root cast
      // still throws ClassCastException if the root is not a LinearLayout.
      View ivIndicator = rootView.findViewById(R.id.iv_indicator);
      if (ivIndicator == null) {
        id = R.id.iv_indicator;
        break missingId;
      }
      return new CommonItemGiftIndicatorBinding((LinearLayout) rootView, ivIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
