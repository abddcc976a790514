/*
 * Binds the user_activity_set_password layout, whose LinearLayout root holds three EditText fields
 * and one TextView, to typed final fields. inflate builds the view tree from the layout and hands
 * its root to bind, and bind can also be called on a tree the caller inflated elsewhere. bind
 * resolves et_again_password, et_current_password, et_new_password and tv_current_password in that
 * order. The first id with no matching view is reported in a NullPointerException.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvCurrentPassword;

  public UserActivitySetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAgainPassword, @NonNull EditText etCurrentPassword,
      @NonNull EditText etNewPassword, @NonNull TextView tvCurrentPassword) {
    this.rootView = rootView;
    this.etAgainPassword = etAgainPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tvCurrentPassword = tvCurrentPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so root is the newly inflated view and
    // not the parent.
    View root = inflater.inflate(Resources.Layout.user_activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySetPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      // Example: a layout lacking only et_new_password passes the first two checks, then breaks
      // with id set to Resources.Id.et_new_password, and tv_current_password is never searched.
      id = Resources.Id.et_again_password;
      EditText etAgainPassword = rootView.findViewById(id);
      if (etAgainPassword == null) {
        break missingId;
      }

      id = Resources.Id.et_current_password;
      EditText etCurrentPassword = rootView.findViewById(id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = Resources.Id.et_new_password;
      EditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = Resources.Id.tv_current_password;
      TextView tvCurrentPassword = rootView.findViewById(id);
      if (tvCurrentPassword == null) {
        break missingId;
      }

      // bind only ever returns from here, with all four lookups non-null; the cast needs the root
      // to be a LinearLayout or it throws ClassCastException.
      return new UserActivitySetPasswordBinding((LinearLayout) rootView, etAgainPassword,
          etCurrentPassword, etNewPassword, tvCurrentPassword);
    }
    // Runs only after a break, so id is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
