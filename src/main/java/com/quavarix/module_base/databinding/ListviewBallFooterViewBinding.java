/*
 * Binds the listview_ball_footer_view layout: a RelativeLayout root holding a BallPulseView, an
 * ImageView and a TextView. inflate creates the view detached, adds it to the parent only when
 * asked, and passes it to bind. bind looks up each child by ID and builds the binding only when
 * all three are found.
 */
package com.quavarix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_base.R;
import com.quavarix.module_base.view.BallPulseView;

public final class ListviewBallFooterViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BallPulseView bpvView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final TextView tvComplete;

  public ListviewBallFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BallPulseView bpvView, @NonNull ImageView ivComplete,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.bpvView = bpvView;
    this.ivComplete = ivComplete;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewBallFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewBallFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses the parent to build layout params, but a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.listview_ball_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewBallFooterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found. For example, a missing iv_complete leaves id equal to R.id.iv_complete after bpv_view
    // was already found.
    missingId: {
      id = R.id.bpv_view;
      BallPulseView bpvView = rootView.findViewById(id);
      if (bpvView == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast assumes the layout root is a
      // RelativeLayout.
      return new ListviewBallFooterViewBinding((RelativeLayout) rootView, bpvView, ivComplete,
          tvComplete);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
