/*
 * Wraps the single-view register-guide item layout, whose root is a ShapedImageView with no
 * children to look up; inflate creates it unattached and passes it to bind.
 */
package com.quavarix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import main.AppResources;

public final class MainItemRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final ShapedImageView rootView;

  public MainItemRegisterGuideBinding(@NonNull ShapedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.main_item_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemRegisterGuideBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only checks are a null root, which throws with the text
    // "rootView", and the cast below, which throws if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainItemRegisterGuideBinding((ShapedImageView) rootView);
  }
}
