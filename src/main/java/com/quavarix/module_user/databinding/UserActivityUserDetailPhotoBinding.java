/*
 * Wraps a layout rooted in a LinearLayout that holds one RecyclerView, reached as photo. inflate
 * loads the layout and passes its root to bind. bind finds the RecyclerView by id and either
 * returns a binding or throws with that id's resource name.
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

public final class UserActivityUserDetailPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView photo;

  public UserActivityUserDetailPhotoBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView photo) {
    this.root = root;
    this.photo = photo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; it gets the view just below when attachToParent is true,
    // which then requires it to be non-null.
    View root = inflater.inflate(Resources.Layout.user_activity_user_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailPhotoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean rv_photo is absent, so the error message
    // always names rv_photo.
    missingId: {
      id = Resources.Id.rv_photo;
      RecyclerView photo = (RecyclerView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserActivityUserDetailPhotoBinding((LinearLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
