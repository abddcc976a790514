/*
 * Holds typed references to the two TextViews, block and report, inside a popup layout rooted in a
 * LinearLayout. inflate loads the layout and calls bind. bind looks up both children by id and
 * either constructs the binding or throws a NullPointerException naming the missing id.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserActivityUserDetailMorePropupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView report;

  public UserActivityUserDetailMorePropupBinding(@NonNull LinearLayout root,
      @NonNull TextView block, @NonNull TextView report) {
    this.root = root;
    this.block = block;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the view is added below
    // only when attachToParent is true.
    View root = inflater.inflate(Resources.Layout.user_activity_user_detail_more_propup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailMorePropupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Resources.Id.tv_block;
      // tv_block is checked before tv_report, so when both are absent the message names tv_block.
      TextView block = (TextView) rootView.findViewById(id);
      if (block == null) {
        break missingId;
      }

      id = Resources.Id.tv_report;
      TextView report = (TextView) rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new UserActivityUserDetailMorePropupBinding((LinearLayout) rootView, block, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
