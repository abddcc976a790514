/*
 * Holds typed references for the home_fragment_home layout, whose root must be a LinearLayout
 * holding an included action bar and a ViewPager2. The included layout is exposed as its own
 * nested binding instead of a raw view. inflate always ends in bind, and bind throws with the
 * resource name of the first required view it cannot find.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import home.ModuleRes;

public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeIncludeFragmentHomeActionBarBinding homeIncludeFragmentHomeActionBar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * The constructor does no checks; bind is what guarantees the views exist.
   */
  public HomeFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull HomeIncludeFragmentHomeActionBarBinding homeIncludeFragmentHomeActionBar,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.homeIncludeFragmentHomeActionBar = homeIncludeFragmentHomeActionBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than the parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ModuleRes.IdRes.home_include_fragment_home_action_bar;
      View homeIncludeFragmentHomeActionBar = rootView.findViewById(id);
      if (homeIncludeFragmentHomeActionBar == null) {
        break missingId;
      }
      // The found include view is wrapped by the nested binding's bind right away, before vp is
      // looked up, and that nested binding is what gets stored.
      HomeIncludeFragmentHomeActionBarBinding binding_homeIncludeFragmentHomeActionBar = HomeIncludeFragmentHomeActionBarBinding.bind(homeIncludeFragmentHomeActionBar);

      id = ModuleRes.IdRes.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeFragmentHomeBinding((LinearLayout) rootView,
          binding_homeIncludeFragmentHomeActionBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
