/*
 * Binds the include_action_bar layout, whose root is itself a SuperActionBar, so no child lookup
 * is needed. Both inflate overloads create the view detached, add it to the parent only on
 * request, then pass it to bind, which casts the root and stores it in both fields.
 */
package com.quavarix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.R;
import com.quavarix.module_base.view.SuperActionBar;

public final class IncludeActionBarBinding implements ViewBinding {
  @NonNull
  public final SuperActionBar rootView;

  @NonNull
  public final SuperActionBar actionBar;

  public IncludeActionBarBinding(@NonNull SuperActionBar rootView,
      @NonNull SuperActionBar actionBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public SuperActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, so bind always
    // receives the SuperActionBar. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // actionBar is the same object as rootView. A root that is not a SuperActionBar throws
    // ClassCastException here.
    SuperActionBar actionBar = (SuperActionBar) rootView;

    return new IncludeActionBarBinding((SuperActionBar) rootView, actionBar);
  }
}
