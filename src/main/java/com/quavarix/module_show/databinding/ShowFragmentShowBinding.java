/*
 * Holds typed references to the views of the show_fragment_show layout: a RelativeLayout root
 * containing a refresh layout, a ViewPager2, a loading EmptyView and two included layouts that are
 * wrapped in their own binding classes. Callers either inflate the layout, which then delegates to
 * bind, or pass an already inflated root straight to bind. bind looks up every required child by
 * ID and fails fast if any is absent, so a constructed instance always has all six fields filled.
 */
package com.quavarix.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavarix.module_common.view.EmptyView;

import app.module.show.R;

public final class ShowFragmentShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShowVideoMoreLayoutBinding llMore;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ShowIncludeFragmentShowActionBarBinding showIncludeFragmentShowActionBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ShowFragmentShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ShowVideoMoreLayoutBinding llMore, @NonNull EmptyView loadingView,
      @NonNull SmartRefreshLayout refresh,
      @NonNull ShowIncludeFragmentShowActionBarBinding showIncludeFragmentShowActionBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llMore = llMore;
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.showIncludeFragmentShowActionBar = showIncludeFragmentShowActionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root instead of the parent; attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.show_fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentShowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // required view that was not found.
    missingId: {
      id = R.id.ll_more;
      View ll_more = rootView.findViewById(id);
      if (ll_more == null) {
        break missingId;
      }
      // The include is bound through its own binding class, which throws its own missing-view
      // error for an absent child inside it.
      ShowVideoMoreLayoutBinding llMoreBinding = ShowVideoMoreLayoutBinding.bind(ll_more);

      id = R.id.loadingView;
      EmptyView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.show_include_fragment_show_action_bar;
      View show_include_fragment_show_action_bar = rootView.findViewById(id);
      if (show_include_fragment_show_action_bar == null) {
        break missingId;
      }
      ShowIncludeFragmentShowActionBarBinding actionBarBinding = ShowIncludeFragmentShowActionBarBinding.bind(show_include_fragment_show_action_bar);

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other view type fails with ClassCastException
      // instead of the missing-view error.
      return new ShowFragmentShowBinding((RelativeLayout) rootView, llMoreBinding, loadingView,
          refresh, actionBarBinding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
