/*
 * Wraps the floating video window layout. The inflate overloads build its view tree and pass the
 * root to bind, which checks for the single required child frame and returns the binding, or
 * throws naming that frame's ID when it is absent.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.config.R2;

public final class ChatVideoFloatWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout floatWindowContainer;

  @NonNull
  public final LinearLayout contentLayout;

  public ChatVideoFloatWindowBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout floatWindowContainer, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.floatWindowContainer = floatWindowContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attaching, if requested, happens
    // on the next line.
    View root = inflater.inflate(R2.layout.chat_video_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoFloatWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only child looked up, so it is the only ID the error message can ever name.
      id = R2.id.fl_float_window_video;
      FrameLayout floatWindowContainer = rootView.findViewById(id);
      if (floatWindowContainer == null) {
        break missingId;
      }

      // Not looked up: this is the root itself, so contentLayout and rootView always refer to the
      // same LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new ChatVideoFloatWindowBinding((LinearLayout) rootView, floatWindowContainer,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
