/*
 * Wraps the hot-tab header layout: a LinearLayout root, a nested binding for the embedded today
 * item, and a TodayRecyclerView. Both inflate overloads end in bind. bind looks up each child by
 * id and builds the binding only when all of them are present. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_home.view.TodayRecyclerView;

import home.ModuleRes;

public final class HomeFragmentHotHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeItemTodayBinding itemToday;

  @NonNull
  public final TodayRecyclerView recyclerToday;

  public HomeFragmentHotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HomeItemTodayBinding itemToday, @NonNull TodayRecyclerView recyclerToday) {
    this.rootView = rootView;
    this.itemToday = itemToday;
    this.recyclerToday = recyclerToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent, while attachment is left to the explicit addView below. Because of that addView
    // call, attachToParent true needs a non-null parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_fragment_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ModuleRes.IdRes.home_item_today_say_hello;
      View itemToday = rootView.findViewById(id);
      if (itemToday == null) {
        break missingId;
      }
      // Binding the nested item runs that class's own lookups first. A child missing inside it
      // therefore throws from HomeItemTodayBinding.bind before rv_today is ever checked.
      HomeItemTodayBinding binding_itemToday = HomeItemTodayBinding.bind(itemToday);

      id = ModuleRes.IdRes.rv_today;
      TodayRecyclerView recyclerToday = rootView.findViewById(id);
      if (recyclerToday == null) {
        break missingId;
      }

      return new HomeFragmentHotHeaderBinding((LinearLayout) rootView, binding_itemToday,
          recyclerToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
