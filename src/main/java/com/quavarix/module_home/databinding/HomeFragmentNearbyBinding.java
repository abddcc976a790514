/*
 * Wraps the nearby-tab layout, whose root is a HomeFrameLayout holding an EmptyView, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which resolves the
 * three children in a fixed order and returns a binding only when all are found. The root is cast
 * to HomeFrameLayout, so bind expects a view whose root has that type.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_home.view.HomeFrameLayout;

import home.ModuleRes;

public final class HomeFragmentNearbyBinding implements ViewBinding {
  @NonNull
  public final HomeFrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public HomeFragmentNearbyBinding(@NonNull HomeFrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public HomeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached, so attachment happens only when attachToParent is set.
    // Passing parent still supplies layout params, and the addView step needs a non-null parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_fragment_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentNearbyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so when a lookup yields null and the block
    // is left, the message names that view. For example, if empty_view exists but rv_nearby does
    // not, the message ends with the resource name of rv_nearby.
    missingId: {
      id = ModuleRes.IdRes.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.rv_nearby;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new HomeFragmentNearbyBinding((HomeFrameLayout) rootView, emptyView, recyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
