/*
 * Binds the chat_item_unlock_pri_pic layout, whose only bound view is its LinearLayout root; no
 * children are looked up. inflate creates the view detached, adds it to the parent on request, and
 * bind wraps it.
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

/**
 * 解锁私图
 */
public final class ChatItemUnlockPriPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChatItemUnlockPriPicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemUnlockPriPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemUnlockPriPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_unlock_pri_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemUnlockPriPicBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView. Any non-null root is cast to
    // LinearLayout, so another root type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatItemUnlockPriPicBinding((LinearLayout) rootView);
  }
}
