/*
 * Binds the chat_item_banner_advertisement layout, giving typed access to a RoundImageView icon
 * and a description TextView inside a root LinearLayout. bind finds iv_icon and then tv_des
 * beneath the given root and builds the binding only when both exist; inflate inflates the layout
 * first and then binds it.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.config.res.R;

public final class ChatItemBannerAdvertisementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView tvDes;

  public ChatItemBannerAdvertisementBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView icon, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBannerAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBannerAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; a given parent only supplies layout params
    // until addView, which requires it to be non-null.
    View root = inflater.inflate(R.layout.chat_item_banner_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBannerAdvertisementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The cast assumes the view under iv_icon is a RoundImageView; any other type throws
      // ClassCastException.
      RoundImageView icon = (RoundImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new ChatItemBannerAdvertisementBinding((LinearLayout) rootView, icon, tvDes);
    }
    // If iv_icon is missing, id is iv_icon and tv_des is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
