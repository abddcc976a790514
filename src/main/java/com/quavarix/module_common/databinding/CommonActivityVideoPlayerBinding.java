/*
 * Holds typed references to the views of a layout whose FrameLayout root contains one
 * AllUIVideoPlayer. Both inflate overloads build the layout and end in bind. A caller can also
 * pass an already inflated root straight to bind. bind looks the player up by ID and throws at
 * once if it is absent, so a constructed instance always has both fields set.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.video.AllUIVideoPlayer;

import com.quavarix.module_common.R;

public final class CommonActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AllUIVideoPlayer videoView;

  public CommonActivityVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AllUIVideoPlayer videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so parent only
    // supplies layout parameters; addView then attaches the root, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets a failed lookup record its ID and jump past the return to the error
    // path; the cast on the return line throws ClassCastException if the layout root is not a
    // FrameLayout.
    missingId: {
      AllUIVideoPlayer videoView = rootView.findViewById(R.id.video_view);
      if (videoView == null) {
        id = R.id.video_view;
        break missingId;
      }
      return new CommonActivityVideoPlayerBinding((FrameLayout) rootView, videoView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception text
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
