/*
 * Binds the user_item_banner layout: a LinearLayout root that wraps a single ShapedImageView.
 * inflate creates the tree and bind checks for that one child. A binding therefore exists only
 * when the image view is present.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import app.user.Resources;

public final class UserItemBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ShapedImageView bannerImage;

  public UserItemBannerBinding(@NonNull LinearLayout root, @NonNull ShapedImageView bannerImage) {
    this.root = root;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given. Attaching is left to the check below,
    // which calls addView on parent and so needs it to be non-null.
    View root = inflater.inflate(Resources.Layout.user_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      id = Resources.Id.iv_banner;
      ShapedImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      // The only lookup succeeded. The cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new UserItemBannerBinding((LinearLayout) rootView, bannerImage);
    }
    // With a single lookup, id can only be iv_banner at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
