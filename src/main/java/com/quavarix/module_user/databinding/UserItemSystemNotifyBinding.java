/*
 * Holds typed references to the views of the user_item_system_notify layout: a RelativeLayout
 * root, a head image, an HtmlTextView for content and a TextView for time. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each child by id in a fixed order,
 * then either builds the binding or throws with the name of the first view it could not find.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.HtmlTextView;

import app.user.Resources;

public final class UserItemSystemNotifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final HtmlTextView tvContent;

  @NonNull
  public final TextView tvTime;

  public UserItemSystemNotifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull HtmlTextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater returns the parent, not the new
    // root, and bind could not cast it. The parent is still passed so that it supplies the root's
    // layout params.
    View root = inflater.inflate(Resources.Layout.user_item_system_notify, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSystemNotifyBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = Resources.Id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = Resources.Id.tv_content;
      HtmlTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = Resources.Id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new UserItemSystemNotifyBinding((RelativeLayout) rootView, ivHead, tvContent, tvTime);
    }
    // Reached only through a break, so id is the lookup that returned null. getResourceName
    // expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
