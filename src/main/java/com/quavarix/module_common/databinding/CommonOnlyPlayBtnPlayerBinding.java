/*
 * Binds a player layout that shows a cover, a loading view, a start view and a surface container.
 * inflate builds the tree and hands the root to bind. bind resolves five views in a fixed order:
 * click container, cover, loading, start, surface container. The first failed lookup breaks out of
 * the labelled block with id still set to that view's id, so the exception message carries its
 * resource name. ENDownloadView and ENPlayView come from an imported view library, and the
 * layout's views must be of these types or the assignments fail with ClassCastException.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.common.res.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class CommonOnlyPlayBtnPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout clickContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ENDownloadView loadingView;

  @NonNull
  public final ENPlayView startView;

  @NonNull
  public final FrameLayout surfaceContainer;

  public CommonOnlyPlayBtnPlayerBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout clickContainer, @NonNull ImageView cover,
      @NonNull ENDownloadView loadingView, @NonNull ENPlayView startView,
      @NonNull FrameLayout surfaceContainer) {
    this.root = root;
    this.clickContainer = clickContainer;
    this.cover = cover;
    this.loadingView = loadingView;
    this.startView = startView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonOnlyPlayBtnPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOnlyPlayBtnPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout parameters only; the view is added to it below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_only_play_btn_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOnlyPlayBtnPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, if that lookup fails, the throw below
      // reports that exact id.
      id = R.id.fl_click;
      FrameLayout clickContainer = rootView.findViewById(id);
      if (clickContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover_only;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView startView = rootView.findViewById(id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups have succeeded.
      return new CommonOnlyPlayBtnPlayerBinding((RelativeLayout) rootView, clickContainer, cover,
          loadingView, startView, surfaceContainer);
    }
    // Converts the failing id into a readable resource name; this line runs only after one of the
    // five breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
