/*
 * Binds the visitors screen layout, rooted in a RelativeLayout, to four children: a loading
 * EmptyView, a RecyclerView, an unlock TextView and a FormatTextView hint. Both inflate overloads
 * end in bind, which looks the children up in a fixed order and builds the binding. If a child is
 * missing it throws a NullPointerException with that id's resource name. The local names
 * rvVisitor, tvUnlockVip and tvVisitorHint reach the fields visitors, unlockVip and visitorHint
 * only through the constructor's argument order.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_common.view.FormatTextView;

import app.user.Resources;

public final class UserActivityVisitorsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView visitors;

  @NonNull
  public final TextView unlockVip;

  @NonNull
  public final FormatTextView visitorHint;

  /**
   * Assigns each argument to the field in the same position, so this order must match the call in
   * bind.
   */
  public UserActivityVisitorsBinding(@NonNull RelativeLayout root,
      @NonNull EmptyView loadingView, @NonNull RecyclerView visitors, @NonNull TextView unlockVip,
      @NonNull FormatTextView visitorHint) {
    this.root = root;
    this.loadingView = loadingView;
    this.visitors = visitors;
    this.unlockVip = unlockVip;
    this.visitorHint = visitorHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root but is not attached here; the next step adds the view
    // if requested.
    View root = inflater.inflate(Resources.Layout.user_activity_visitors, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityVisitorsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Resources.Id.loadingView;
      // loadingView is looked up first, so if it is missing the message names it whatever else is
      // absent.
      EmptyView loadingView = (EmptyView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = Resources.Id.rv_visitor;
      RecyclerView rvVisitor = (RecyclerView) rootView.findViewById(id);
      if (rvVisitor == null) {
        break missingId;
      }

      id = Resources.Id.tv_unlock_vip;
      TextView tvUnlockVip = (TextView) rootView.findViewById(id);
      if (tvUnlockVip == null) {
        break missingId;
      }

      id = Resources.Id.tv_visitor_hint;
      // The cast throws ClassCastException if the view under tv_visitor_hint is a TextView other
      // than FormatTextView.
      FormatTextView tvVisitorHint = (FormatTextView) rootView.findViewById(id);
      if (tvVisitorHint == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout and throws ClassCastException for any other type.
      return new UserActivityVisitorsBinding((RelativeLayout) rootView, loadingView, rvVisitor,
          tvUnlockVip, tvVisitorHint);
    }
    // id holds the lookup that failed; for example, a missing tv_unlock_vip after loadingView and
    // rv_visitor were found gives a name ending in id/tv_unlock_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
