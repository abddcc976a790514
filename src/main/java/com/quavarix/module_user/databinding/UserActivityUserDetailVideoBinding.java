/*
 * Wraps a layout rooted in a LinearLayout whose only bound child is a RecyclerView, exposed as
 * video. inflate loads the layout resource and hands the root to bind. bind resolves the
 * RecyclerView by id and builds the binding, or throws a NullPointerException carrying the id's
 * full resource name.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserActivityUserDetailVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView video;

  public UserActivityUserDetailVideoBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView video) {
    this.root = root;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding it to the parent happens in the
    // next step and needs a non-null parent.
    View root = inflater.inflate(Resources.Layout.user_activity_user_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailVideoBinding bind(@NonNull View rootView) {
    int id;
    // rv_video is the only id looked up, so a failed lookup always reports rv_video.
    missingId: {
      id = Resources.Id.rv_video;
      // A view under rv_video that is not a RecyclerView throws ClassCastException rather than
      // being treated as missing.
      RecyclerView video = (RecyclerView) rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new UserActivityUserDetailVideoBinding((LinearLayout) rootView, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
