/*
 * Holds typed references to the views of the home_dialog_exposure layout, whose root must be a
 * FrameLayout. Callers either create the layout through inflate, which always ends in bind, or
 * call bind on a view they already have. bind finds the three required child views by ID and fails
 * at once, naming the first missing ID, rather than returning a partial binding.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import home.ModuleRes;

public final class HomeDialogExposureBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The constructor does no checks; only bind verifies that the views exist.
   */
  public HomeDialogExposureBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivClose = ivClose;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not the parent, is returned and
    // passed to bind; it is then added by hand. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_dialog_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogExposureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw, with id still holding the ID that was not
    // found. The root cast at the end throws if the root is not a FrameLayout.
    missingId: {
      id = ModuleRes.IdRes.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      return new HomeDialogExposureBinding((FrameLayout) rootView, btnGo, ivClose, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
