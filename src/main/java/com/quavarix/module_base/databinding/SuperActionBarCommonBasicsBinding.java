/*
 * Binds the super_action_bar_common_basics layout: a LinearLayout root holding a RelativeLayout
 * bar, left, middle and right LinearLayout containers, a title TextView, and two plain Views
 * looked up by v_action_bar_line and v_status_bar. inflate creates the view detached, adds it to
 * the parent only on request, and passes it to bind. bind looks up the seven children in a fixed
 * order and stops at the first one missing, so a layout lacking several IDs reports only the
 * earliest in that order.
 */
package com.quavarix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.R;

public final class SuperActionBarCommonBasicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commonActionBar;

  /**
   * Looked up by super_action_bar_ll_container_left; the field name drops the layout's ID prefix,
   * as do the other container fields and titleText.
   */
  @NonNull
  public final LinearLayout containerLeft;

  @NonNull
  public final LinearLayout containerMiddle;

  @NonNull
  public final LinearLayout containerRight;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, like statusBar, so code needing a specific widget type must cast it.
   */
  @NonNull
  public final View actionBarLine;

  @NonNull
  public final View statusBar;

  public SuperActionBarCommonBasicsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commonActionBar, @NonNull LinearLayout containerLeft,
      @NonNull LinearLayout containerMiddle, @NonNull LinearLayout containerRight,
      @NonNull TextView titleText, @NonNull View actionBarLine, @NonNull View statusBar) {
    this.rootView = rootView;
    this.commonActionBar = commonActionBar;
    this.containerLeft = containerLeft;
    this.containerMiddle = containerMiddle;
    this.containerRight = containerRight;
    this.titleText = titleText;
    this.actionBarLine = actionBarLine;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperActionBarCommonBasicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperActionBarCommonBasicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.super_action_bar_common_basics, parent, false);
    // A true attachToParent requires a non-null parent. The parent is still passed to inflate so
    // that layout params are generated from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperActionBarCommonBasicsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if the title TextView is absent, the four containers were found and id equals
    // R.id.super_action_bar_middle_tv_title.
    missingId: {
      id = R.id.common_action_bar;
      // findViewById searches the root's whole subtree, so children nested inside
      // common_action_bar are found from the root as well.
      RelativeLayout commonActionBar = rootView.findViewById(id);
      if (commonActionBar == null) {
        break missingId;
      }

      id = R.id.super_action_bar_ll_container_left;
      LinearLayout containerLeft = rootView.findViewById(id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.super_action_bar_ll_container_middle;
      LinearLayout containerMiddle = rootView.findViewById(id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = R.id.super_action_bar_ll_container_right;
      LinearLayout containerRight = rootView.findViewById(id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.super_action_bar_middle_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_action_bar_line;
      View actionBarLine = rootView.findViewById(id);
      if (actionBarLine == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root is cast to LinearLayout, so a
      // different root type throws ClassCastException.
      return new SuperActionBarCommonBasicsBinding((LinearLayout) rootView, commonActionBar,
          containerLeft, containerMiddle, containerRight, titleText, actionBarLine, statusBar);
    }
    // The message carries the resolved resource name of the first missing child only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
