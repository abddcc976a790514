/*
 * Wraps the root LinearLayout of the chat_include_fragment_message_list_action_bar layout, which
 * has no child views bound by id, so bind only checks for null and casts.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.config.res.R;

public final class ChatIncludeFragmentMessageListActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChatIncludeFragmentMessageListActionBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; addView below attaches it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.chat_include_fragment_message_list_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root throws NullPointerException
    // carrying the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the given root is not a LinearLayout.
    return new ChatIncludeFragmentMessageListActionBarBinding((LinearLayout) rootView);
  }
}
