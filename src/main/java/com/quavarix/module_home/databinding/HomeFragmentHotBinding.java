/*
 * Holds typed references for the home_fragment_hot layout, whose root must be the custom
 * HomeFrameLayout and contain an EmptyView, a RecyclerView and a SmartRefreshLayout. inflate
 * creates the layout and always passes it to bind, and bind can also be used on an existing view.
 * bind finds the three children by ID and throws with the resource name of the first one that is
 * missing, so a returned binding never has a null field.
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

public final class HomeFragmentHotBinding implements ViewBinding {
  @NonNull
  public final HomeFrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The constructor does no checks; only bind verifies that the views were found.
   */
  public HomeFragmentHotBinding(@NonNull HomeFrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView rvHot,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvHot = rvHot;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public HomeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the new root rather than the parent; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHotBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so if several views are missing only the earliest, starting with
    // empty_view, is reported; each break leaves id at the failed lookup and skips to the throw.
    missingId: {
      id = ModuleRes.IdRes.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException unless the layout root is a HomeFrameLayout.
      return new HomeFragmentHotBinding((HomeFrameLayout) rootView, emptyView, rvHot,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
