/*
 * Binds the show_video_more_layout menu, a LinearLayout root with three required LinearLayout rows
 * for block, dislike and report. The show fragment binding obtains it by calling bind on its
 * ll_more include, while inflate offers the same path for standalone use. In both cases bind
 * checks all three rows before it constructs the object.
 */
package com.quavarix.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.module.show.R;

public final class ShowVideoMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llReport;

  public ShowVideoMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llDislike, @NonNull LinearLayout llReport) {
    this.rootView = rootView;
    this.llBlock = llBlock;
    this.llDislike = llDislike;
    this.llReport = llReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVideoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVideoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returns the menu root itself; addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_video_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVideoMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run block, then dislike, then report; the first absent ID stays in id and is
    // reported after the block.
    missingId: {
      id = R.id.ll_block;
      LinearLayout ll_block = rootView.findViewById(id);
      if (ll_block == null) {
        break missingId;
      }

      id = R.id.ll_dislike;
      LinearLayout ll_dislike = rootView.findViewById(id);
      if (ll_dislike == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout ll_report = rootView.findViewById(id);
      if (ll_report == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException even
      // though all three rows were found.
      return new ShowVideoMoreLayoutBinding((LinearLayout) rootView, ll_block, ll_dislike,
          ll_report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
