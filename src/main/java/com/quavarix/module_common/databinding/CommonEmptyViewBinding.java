/*
 * Binds a layout whose RelativeLayout root holds two ImageViews and a TextView. inflate creates
 * the layout and forwards its root to bind. bind looks the three children up by ID in declaration
 * order and either builds an instance with every field set or throws naming the first ID it could
 * not find.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyViewIvImage;

  @NonNull
  public final ImageView emptyViewIvLoadingAnim;

  @NonNull
  public final TextView emptyViewTvPrompt;

  public CommonEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyViewIvImage,
      @NonNull ImageView emptyViewIvLoadingAnim, @NonNull TextView emptyViewTvPrompt) {
    this.rootView = rootView;
    this.emptyViewIvImage = emptyViewIvImage;
    this.emptyViewIvLoadingAnim = emptyViewIvLoadingAnim;
    this.emptyViewTvPrompt = emptyViewTvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the root gets no
    // layout parameters from a parent until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that parent only shapes layout parameters; parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Lookups run empty_view_iv_image, then empty_view_iv_loading_anim, then
      // empty_view_tv_prompt; a null result records that ID and leaves the block without searching
      // further.
      ImageView emptyViewIvImage = rootView.findViewById(R.id.empty_view_iv_image);
      if (emptyViewIvImage == null) {
        id = R.id.empty_view_iv_image;
        break missingId;
      }
      ImageView emptyViewIvLoadingAnim = rootView.findViewById(R.id.empty_view_iv_loading_anim);
      if (emptyViewIvLoadingAnim == null) {
        id = R.id.empty_view_iv_loading_anim;
        break missingId;
      }
      TextView emptyViewTvPrompt = rootView.findViewById(R.id.empty_view_tv_prompt);
      if (emptyViewTvPrompt == null) {
        id = R.id.empty_view_tv_prompt;
        break missingId;
      }
      return new CommonEmptyViewBinding((RelativeLayout) rootView, emptyViewIvImage,
          emptyViewIvLoadingAnim, emptyViewTvPrompt);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
