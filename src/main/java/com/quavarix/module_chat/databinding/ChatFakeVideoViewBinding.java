/*
 * Wraps the views of the chat_fake_video_view layout so callers reach the cover image and the
 * surface container through typed fields instead of repeated lookups. Callers either call inflate,
 * which inflates the layout and then binds it, or pass an already inflated root to bind. bind
 * looks up each child in a fixed order and throws as soon as one is missing, so a returned binding
 * always holds every view.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.config.res.R;

public final class ChatFakeVideoViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout surfaceContainer;

  public ChatFakeVideoViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFakeVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFakeVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated layout root rather than the parent, while
    // a non-null parent still supplies layout params; the view is attached by hand below.
    View root = inflater.inflate(R.layout.chat_fake_video_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFakeVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new ChatFakeVideoViewBinding((RelativeLayout) rootView, ivCover, surfaceContainer);
    }
    // id still holds the lookup that failed: if iv_cover was found but surface_container was not,
    // getResourceName yields a name ending in id/surface_container for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
