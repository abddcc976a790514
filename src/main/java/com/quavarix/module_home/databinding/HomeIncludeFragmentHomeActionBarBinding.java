/*
 * Wraps the home action bar layout: a LinearLayout root holding a region chooser LinearLayout and
 * a RadioGroup with two RadioButtons for the hot and nearby tabs. Callers either inflate it,
 * optionally attaching it to a parent, or bind an already inflated view, and both paths go through
 * bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import home.ModuleRes;

public final class HomeIncludeFragmentHomeActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout regionChooseLayout;

  @NonNull
  public final RadioButton hotTab;

  @NonNull
  public final RadioButton nearbyTab;

  @NonNull
  public final RadioGroup tabGroup;

  public HomeIncludeFragmentHomeActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout regionChooseLayout, @NonNull RadioButton hotTab,
      @NonNull RadioButton nearbyTab, @NonNull RadioGroup tabGroup) {
    this.rootView = rootView;
    this.regionChooseLayout = regionChooseLayout;
    this.hotTab = hotTab;
    this.nearbyTab = nearbyTab;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIncludeFragmentHomeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIncludeFragmentHomeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created with attachToRoot false; when attachToParent is true, the explicit addView attaches
    // it, so parent must then be non-null.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_include_fragment_home_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIncludeFragmentHomeActionBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ll_region_choose, rb_tab_hot, rb_tab_nearby, rg_tab.
    // findViewById searches the root's whole subtree, so the tab buttons are found whether or not
    // they sit inside the group.
    missingId: {
      id = ModuleRes.IdRes.ll_region_choose;
      LinearLayout regionChooseLayout = rootView.findViewById(id);
      if (regionChooseLayout == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.rb_tab_hot;
      RadioButton hotTab = rootView.findViewById(id);
      if (hotTab == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.rb_tab_nearby;
      RadioButton nearbyTab = rootView.findViewById(id);
      if (nearbyTab == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.rg_tab;
      RadioGroup tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the inflated root to be a
      // LinearLayout.
      return new HomeIncludeFragmentHomeActionBarBinding((LinearLayout) rootView,
          regionChooseLayout, hotTab, nearbyTab, tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
