/*
 * Binds the include_dialog_bottom_sheet_view layout and exposes only its root, with no typed
 * children. inflate creates the view detached, adds it to the parent only when attachToParent is
 * true, and passes it to bind, which only null-checks the view before wrapping it.
 */
package com.quavarix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.R;

public final class IncludeDialogBottomSheetViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public IncludeDialogBottomSheetViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply, while adding the
    // view is left to the attachToParent flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogBottomSheetViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeDialogBottomSheetViewBinding(rootView);
  }
}
