/*
 * Binds the chat_float_audio layout, whose root LinearLayout is exposed twice, as rootView and as
 * container, alongside the inner ll_in layout. inflate produces the root view and hands it to
 * bind, which only needs to find ll_in; a missing ll_in raises NullPointerException naming its id.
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

public final class ChatFloatAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llIn;

  /**
   * Parameter order is rootView, llIn, container, unlike the field order; since all three are
   * LinearLayouts, a swapped argument compiles without error.
   */
  public ChatFloatAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIn,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.llIn = llIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_float_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_in;
      LinearLayout llIn = (LinearLayout) rootView.findViewById(id);
      if (llIn == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      LinearLayout container = (LinearLayout) rootView;

      // Passing the same root as the first and third argument makes rootView and container the
      // same object.
      return new ChatFloatAudioBinding(container, llIn, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
