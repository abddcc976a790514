/*
 * Binds the user_activity_system_notification layout, whose root is a RelativeLayout, to fields
 * for an EmptyView, a RecyclerView and a SmartRefreshLayout. inflate creates the views and passes
 * the root to bind. bind finds the three children by id in order and returns the binding only when
 * all are present. A missing child makes bind throw with that child's resource name.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavarix.module_common.view.EmptyView;

import app.user.Resources;

public final class UserActivitySystemNotificationBinding implements ViewBinding {
  /**
   * getRoot returns this field with its RelativeLayout type, so callers need no cast to use
   * layout-specific methods.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final RecyclerView rvNotify;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public UserActivitySystemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView loadingView, @NonNull RecyclerView rvNotify,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvNotify = rvNotify;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated view; with true, inflate would return the
    // parent, and bind would be handed the parent instead.
    View root = inflater.inflate(Resources.Layout.user_activity_system_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySystemNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      // The loadingView id must name an EmptyView; a view of another type throws
      // ClassCastException on this assignment rather than taking the break.
      id = Resources.Id.loadingView;
      EmptyView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = Resources.Id.rv_notify;
      RecyclerView rvNotify = rootView.findViewById(id);
      if (rvNotify == null) {
        break missingId;
      }

      // Found last; if loadingView and rv_notify exist but this view does not, id is left as
      // Resources.Id.smart_refresh_layout for the message.
      id = Resources.Id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a LinearLayout root would throw
      // ClassCastException here.
      return new UserActivitySystemNotificationBinding((RelativeLayout) rootView, loadingView,
          rvNotify, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
