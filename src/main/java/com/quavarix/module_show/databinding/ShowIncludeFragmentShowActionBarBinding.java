/*
 * Binds the show_include_fragment_show_action_bar layout, a RelativeLayout whose one required
 * child is the more-video ImageView. It serves standalone use through inflate, and the show
 * fragment binding reaches it through bind, passing in the include's own root view.
 */
package com.quavarix.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.module.show.R;

public final class ShowIncludeFragmentShowActionBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreVideo;

  public ShowIncludeFragmentShowActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMoreVideo) {
    this.rootView = rootView;
    this.ivMoreVideo = ivMoreVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowIncludeFragmentShowActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowIncludeFragmentShowActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attachToParent only controls the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_include_fragment_show_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowIncludeFragmentShowActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more_video;
      ImageView iv_more_video = rootView.findViewById(id);
      if (iv_more_video == null) {
        break missingId;
      }

      // Reached only when iv_more_video exists; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ShowIncludeFragmentShowActionBarBinding((RelativeLayout) rootView, iv_more_video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
