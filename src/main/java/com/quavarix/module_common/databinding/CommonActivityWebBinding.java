/*
 * Binds a layout whose RelativeLayout root holds a FrameLayout, a ProgressBar and a
 * SmartRefreshLayout. inflate builds the layout and hands the root to bind. bind finds each child
 * by ID in a fixed order and throws on the first one it cannot find. rlRoot is not looked up: it
 * is the root itself cast, so rootView and rlRoot always refer to the same RelativeLayout.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.quavarix.module_common.R;

public final class CommonActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SmartRefreshLayout srlView;

  public CommonActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlRoot,
      @NonNull SmartRefreshLayout srlView) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.progressbar = progressbar;
    this.rlRoot = rlRoot;
    this.srlView = srlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the inflater build layout parameters for that
    // parent type; attaching happens afterwards through addView, so a null parent with
    // attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.common_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout flContent = rootView.findViewById(R.id.fl_content);
      if (flContent == null) {
        id = R.id.fl_content;
        break missingId;
      }
      ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        id = R.id.progressbar;
        break missingId;
      }
      // No lookup is needed here, so this step can never take the missing-ID path; the cast throws
      // ClassCastException instead if the layout root is some other type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      SmartRefreshLayout srlView = rootView.findViewById(R.id.srl_view);
      if (srlView == null) {
        id = R.id.srl_view;
        break missingId;
      }
      return new CommonActivityWebBinding((RelativeLayout) rootView, flContent, progressbar, rlRoot,
          srlView);
    }
    // Lookups stop at the first failure in the order fl_content, progressbar, srl_view. If both
    // fl_content and srl_view are absent, only fl_content is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
