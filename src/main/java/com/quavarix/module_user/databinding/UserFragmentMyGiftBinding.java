/*
 * Binds the user_fragment_my_gift layout, whose RelativeLayout root holds an EmptyView and a
 * RecyclerView. inflate builds the tree and calls bind. bind resolves both children by ID, or
 * throws naming the first one that is missing.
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

import com.quavarix.module_common.view.EmptyView;

import app.user.Resources;

public final class UserFragmentMyGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public UserFragmentMyGiftBinding(@NonNull RelativeLayout root, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserFragmentMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below. That step calls
    // addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(Resources.Layout.user_fragment_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMyGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The EmptyView field is looked up under the ID loadingView, a name that does not match the
      // field. Renaming that ID in the layout means changing this line.
      id = Resources.Id.loadingView;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = Resources.Id.rv_gift;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups passed. The root must itself be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new UserFragmentMyGiftBinding((RelativeLayout) rootView, emptyView, recyclerView);
    }
    // If only rv_gift is missing, id still holds rv_gift here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
