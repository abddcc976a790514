/*
 * Collects the views of the user_activity_sign_in layout, a LinearLayout root with four buttons
 * and a FormatTextView, behind final fields. Either inflate overload creates the tree and passes
 * its root to bind. bind resolves the children in a fixed order and constructs the binding only
 * when every one is present. The first absent id ends bind with a NullPointerException that
 * carries the id's resource name.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.FormatTextView;

import app.user.Resources;

public final class UserActivitySignInBinding implements ViewBinding {
  /**
   * Top view of the layout, handed back by getRoot; the button and text fields are found beneath
   * it by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAccount;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnGoogle;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final FormatTextView tvDesc;

  public UserActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccount,
      @NonNull Button btnFacebook, @NonNull Button btnGoogle, @NonNull Button btnRegister,
      @NonNull FormatTextView tvDesc) {
    this.rootView = rootView;
    this.btnAccount = btnAccount;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnRegister = btnRegister;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here supplies layout params only; attachToRoot false keeps root as the
    // inflated view so bind can cast it.
    View root = inflater.inflate(Resources.Layout.user_activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySignInBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      // Ids are checked in this order; for example, if btn_account and btn_facebook exist but
      // btn_google does not, the break happens with id set to Resources.Id.btn_google, and
      // btn_register and tv_desc are skipped.
      id = Resources.Id.btn_account;
      Button btnAccount = rootView.findViewById(id);
      if (btnAccount == null) {
        break missingId;
      }

      id = Resources.Id.btn_facebook;
      Button btnFacebook = rootView.findViewById(id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = Resources.Id.btn_google;
      Button btnGoogle = rootView.findViewById(id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = Resources.Id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = Resources.Id.tv_desc;
      // The found view is cast to FormatTextView on assignment, so a tv_desc of another type
      // throws ClassCastException instead of breaking out.
      FormatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new UserActivitySignInBinding((LinearLayout) rootView, btnAccount, btnFacebook,
          btnGoogle, btnRegister, tvDesc);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
