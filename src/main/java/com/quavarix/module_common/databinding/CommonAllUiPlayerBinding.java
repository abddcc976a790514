/*
 * Collects the views of a layout under a RelativeLayout root into one object. The twelve children
 * are two ImageViews, a ProgressBar, a SeekBar, two TextViews, two LinearLayouts, a FrameLayout, a
 * RelativeLayout, an ENDownloadView and an ENPlayView. inflate creates the layout and passes its
 * root to bind, which resolves the twelve child IDs in a fixed order. bind builds the instance
 * only when every child is found and otherwise throws, naming the first missing ID. The fields are
 * final and set once in the constructor, so readers of a bound instance need no null checks.
 */
package com.quavarix.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class CommonAllUiPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ENDownloadView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ENPlayView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView total;

  public CommonAllUiPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull TextView current, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull ENDownloadView loading,
      @NonNull SeekBar progress, @NonNull ENPlayView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAllUiPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonAllUiPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that parent only shapes the layout parameters;
    // attaching is then done by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_all_ui_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAllUiPlayerBinding bind(@NonNull View rootView) {

    int id;
    // Lookups run in the order back, back_tiny, bottom_progressbar, current, layout_bottom,
    // layout_top, loading, progress, start, surface_container, thumb, total. The first null sets
    // id and breaks out of the block, so the later views are never searched.
    missingId: {
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      ImageView backTiny = rootView.findViewById(R.id.back_tiny);
      if (backTiny == null) {
        id = R.id.back_tiny;
        break missingId;
      }
      ProgressBar bottomProgressbar = rootView.findViewById(R.id.bottom_progressbar);
      if (bottomProgressbar == null) {
        id = R.id.bottom_progressbar;
        break missingId;
      }
      TextView current = rootView.findViewById(R.id.current);
      if (current == null) {
        id = R.id.current;
        break missingId;
      }
      LinearLayout layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        id = R.id.layout_bottom;
        break missingId;
      }
      LinearLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        id = R.id.layout_top;
        break missingId;
      }
      // The result of findViewById is cast to ENDownloadView on assignment; a view found under
      // this ID but of another class throws ClassCastException rather than taking the missing-ID
      // path.
      ENDownloadView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }
      SeekBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }
      ENPlayView start = rootView.findViewById(R.id.start);
      if (start == null) {
        id = R.id.start;
        break missingId;
      }
      FrameLayout surfaceContainer = rootView.findViewById(R.id.surface_container);
      if (surfaceContainer == null) {
        id = R.id.surface_container;
        break missingId;
      }
      RelativeLayout thumb = rootView.findViewById(R.id.thumb);
      if (thumb == null) {
        id = R.id.thumb;
        break missingId;
      }
      TextView total = rootView.findViewById(R.id.total);
      if (total == null) {
        id = R.id.total;
        break missingId;
      }
      // Every child reference is non-null at this point; the cast of rootView still throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new CommonAllUiPlayerBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, layoutBottom, layoutTop, loading, progress, start,
          surfaceContainer, thumb, total);
    }
    // For a layout that lacks thumb, the message reads "Missing required view with ID: " followed
    // by the package:id/thumb name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
