/*
 * Gives typed access to the views of the user_activity_register_step2 layout: a LinearLayout root
 * holding a continue button, a back image, a RoundImageView and a description text. Both inflate
 * overloads end in bind, which finds the four children by id in a fixed order and builds the
 * object only when all of them are present. Fields are final and set once in the constructor, so a
 * binding always refers to the views it was bound from. A missing child stops construction with an
 * exception naming its id.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import app.user.Resources;

public final class UserActivityRegisterStep2Binding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; every other field is this view or a
   * descendant found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivPhoto;

  @NonNull
  public final TextView tvDesc;

  public UserActivityRegisterStep2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull ImageView ivBack, @NonNull RoundImageView ivPhoto,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent rather than the new view, so
    // attaching is done separately and bind always gets the inflated root.
    View root = inflater.inflate(Resources.Layout.user_activity_register_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterStep2Binding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      // Example: if btn_continue is found but iv_back is not, id still holds Resources.Id.iv_back
      // at the break, so the message names iv_back and iv_photo and tv_desc are never looked up.
      id = Resources.Id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = Resources.Id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = Resources.Id.iv_photo;
      RoundImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = Resources.Id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children exist.
      return new UserActivityRegisterStep2Binding((LinearLayout) rootView, btnContinue, ivBack,
          ivPhoto, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
