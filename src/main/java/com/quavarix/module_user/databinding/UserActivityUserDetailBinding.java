/*
 * Binds the user_activity_user_detail layout, a RelativeLayout root whose children include plain
 * views and five sections that are bound by their own binding classes. bind looks up eleven ids in
 * order. For the header, info, more-popup, photo and video sections, it finds the section's view
 * and immediately calls that section's bind on it, so their contents are handled before the later
 * ids of this layout. The object is built only after every lookup and nested bind returns; inflate
 * creates the layout and then calls bind. A missing view in this layout throws a
 * NullPointerException naming its id.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.quavarix.module_common.view.EmptyView;

import app.user.Resources;

public final class UserActivityUserDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Binding for the view with id fl_header, built by UserActivityUserDetailHeaderBinding.bind on
   * that view, rather than the view itself.
   */
  @NonNull
  public final UserActivityUserDetailHeaderBinding flHeader;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final SVGAImageView ivSvg;

  @NonNull
  public final ImageView ivVideo;

  /**
   * llInfo, llMorePopup, llPhoto and llVideo are likewise bindings over their sections, so their
   * inner views are reached through these objects.
   */
  @NonNull
  public final UserActivityUserDetailInfoBinding llInfo;

  @NonNull
  public final UserActivityUserDetailMorePropupBinding llMorePopup;

  @NonNull
  public final UserActivityUserDetailPhotoBinding llPhoto;

  @NonNull
  public final UserActivityUserDetailVideoBinding llVideo;

  @NonNull
  public final NestedScrollView scrollView;

  public UserActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull UserActivityUserDetailHeaderBinding flHeader,
      @NonNull ImageView ivHi, @NonNull ImageView ivMsg, @NonNull SVGAImageView ivSvg,
      @NonNull ImageView ivVideo, @NonNull UserActivityUserDetailInfoBinding llInfo,
      @NonNull UserActivityUserDetailMorePropupBinding llMorePopup,
      @NonNull UserActivityUserDetailPhotoBinding llPhoto,
      @NonNull UserActivityUserDetailVideoBinding llVideo,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flHeader = flHeader;
    this.ivHi = ivHi;
    this.ivMsg = ivMsg;
    this.ivSvg = ivSvg;
    this.ivVideo = ivVideo;
    this.llInfo = llInfo;
    this.llMorePopup = llMorePopup;
    this.llPhoto = llPhoto;
    this.llVideo = llVideo;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view itself; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(Resources.Layout.user_activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      id = Resources.Id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = Resources.Id.fl_header;
      // Found as a plain View because only its binding is kept; its concrete type is left to the
      // nested bind.
      View flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }
      // Runs before iv_hi is looked up, so anything this nested bind throws leaves bind at once,
      // and later ids are never checked.
      UserActivityUserDetailHeaderBinding binding_flHeader = UserActivityUserDetailHeaderBinding.bind(flHeader);

      id = Resources.Id.iv_hi;
      ImageView ivHi = rootView.findViewById(id);
      if (ivHi == null) {
        break missingId;
      }

      id = Resources.Id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = Resources.Id.iv_svg;
      SVGAImageView ivSvg = rootView.findViewById(id);
      if (ivSvg == null) {
        break missingId;
      }

      id = Resources.Id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = Resources.Id.ll_info;
      // Same pattern as fl_header: a null ll_info breaks out with id set to Resources.Id.ll_info,
      // while a present view is handed to UserActivityUserDetailInfoBinding.bind.
      View llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }
      UserActivityUserDetailInfoBinding binding_llInfo = UserActivityUserDetailInfoBinding.bind(llInfo);

      id = Resources.Id.ll_more_popup;
      View llMorePopup = rootView.findViewById(id);
      if (llMorePopup == null) {
        break missingId;
      }
      UserActivityUserDetailMorePropupBinding binding_llMorePopup = UserActivityUserDetailMorePropupBinding.bind(llMorePopup);

      id = Resources.Id.ll_photo;
      View llPhoto = rootView.findViewById(id);
      if (llPhoto == null) {
        break missingId;
      }
      UserActivityUserDetailPhotoBinding binding_llPhoto = UserActivityUserDetailPhotoBinding.bind(llPhoto);

      // Example: with every id up to ll_photo found and bound but ll_video absent, the break
      // leaves id as Resources.Id.ll_video, and scroll_view is never searched.
      id = Resources.Id.ll_video;
      View llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }
      UserActivityUserDetailVideoBinding binding_llVideo = UserActivityUserDetailVideoBinding.bind(llVideo);

      // Last lookup; reaching the constructor below means all eleven ids matched and all five
      // nested binds returned.
      id = Resources.Id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; the nested bindings are passed in place
      // of their section views.
      return new UserActivityUserDetailBinding((RelativeLayout) rootView, emptyView,
          binding_flHeader, ivHi, ivMsg, ivSvg, ivVideo, binding_llInfo, binding_llMorePopup,
          binding_llPhoto, binding_llVideo, scrollView);
    }
    // Only the direct lookups in this method reach here; an exception from a nested bind leaves
    // through the call that raised it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
