/*
 * Gives typed access to the user_activity_update_avatar layout: a RelativeLayout root with a
 * RoundImageView and two TextViews. bind finds the three children by id and returns a binding only
 * when all exist. inflate builds the layout first and then calls bind on its root. A missing child
 * ends bind with a NullPointerException naming its id.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import app.user.Resources;

public final class UserActivityUpdateAvatarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvUpdateAvatar;

  public UserActivityUpdateAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivHead, @NonNull TextView tvHint,
      @NonNull TextView tvUpdateAvatar) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvHint = tvHint;
    this.tvUpdateAvatar = tvUpdateAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.Layout.user_activity_update_avatar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is added as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUpdateAvatarBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      // Order matters only for the error: a layout missing both tv_hint and tv_update_avatar
      // reports tv_hint, the first of the two checked.
      id = Resources.Id.iv_head;
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources.Id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = Resources.Id.tv_update_avatar;
      TextView tvUpdateAvatar = rootView.findViewById(id);
      if (tvUpdateAvatar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new UserActivityUpdateAvatarBinding((RelativeLayout) rootView, ivHead, tvHint,
          tvUpdateAvatar);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
