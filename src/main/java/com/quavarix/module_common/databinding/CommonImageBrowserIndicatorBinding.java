/*
 * Wraps a layout whose FrameLayout root holds one TextView, found by the ID tv_indicator. inflate
 * creates the layout and passes the root to bind, which throws with the resource name if that
 * TextView is absent and otherwise returns a binding holding both views.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.R;

public final class CommonImageBrowserIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  public CommonImageBrowserIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters because attaching is left to addView; with
    // attachToParent true a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_image_browser_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageBrowserIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit to the error path, taken only when
    // tv_indicator is missing; the root cast throws ClassCastException if the root is not a
    // FrameLayout.
    missingId: {
      TextView tvIndicator = rootView.findViewById(R.id.tv_indicator);
      if (tvIndicator == null) {
        id = R.id.tv_indicator;
        break missingId;
      }
      return new CommonImageBrowserIndicatorBinding((FrameLayout) rootView, tvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
