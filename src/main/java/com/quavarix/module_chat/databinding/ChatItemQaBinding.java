/*
 * Binds the chat_item_qa layout, whose only bound view is its LinearLayout root; no children are
 * looked up. inflate creates the view detached, adds it to the parent on request, and bind wraps
 * it.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_chat.R;

public final class ChatItemQaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChatItemQaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemQaBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is reported here as a NullPointerException naming
    // rootView, before the cast to LinearLayout is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatItemQaBinding((LinearLayout) rootView);
  }
}
