/*
 * Holds typed references to the views of the home_dialog_region_choose layout, whose root must be
 * a LinearLayout. inflate creates the layout and always hands it to bind, and bind can also be
 * called on an existing view. bind resolves the button, list and scroll view by ID and throws a
 * NullPointerException naming the first one it cannot find, so callers never get a binding with
 * null fields.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import home.ModuleRes;

public final class HomeDialogRegionChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView svContent;

  /**
   * The constructor does no checks; only bind verifies that the views exist.
   */
  public HomeDialogRegionChooseBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelect,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView svContent) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.recyclerView = recyclerView;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogRegionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogRegionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root rather than the parent reaches bind; it
    // is added manually, which needs a non-null parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_dialog_region_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogRegionChooseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest one,
    // starting with btn_select, is named. Each break skips the return, leaving id at the failed
    // lookup.
    missingId: {
      id = ModuleRes.IdRes.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new HomeDialogRegionChooseBinding((LinearLayout) rootView, btnSelect, recyclerView,
          svContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
