/*
 * Wraps the chat_item_map_anchor layout, giving direct fields for its LinearLayout root and ten
 * required children. inflate delegates to inflateAttached with no parent. inflateAttached inflates
 * the layout and hands the root to bind. bind finds each child in a fixed order and constructs the
 * object, or throws naming the first absent id. Callers pay for one lookup pass per inflated view
 * and then reuse the fields.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.config.R2;

public final class ChatItemMapAnchorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flLocation;

  @NonNull
  public final FrameLayout flLocationMap;

  @NonNull
  public final RoundImageView ivAnchor;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvMsgComingTime;

  /**
   * bind passes the views in exactly this parameter order, so reordering the parameters means
   * changing that call too.
   */
  public ChatItemMapAnchorBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout flLocation,
                                  @NonNull FrameLayout flLocationMap, @NonNull RoundImageView ivAnchor,
                                  @NonNull RoundImageView ivAvatar, @NonNull ImageView ivLocation,
                                  @NonNull ImageView ivLock, @NonNull LinearLayout llMsgContent,
                                  @NonNull LinearLayout llUnlock, @NonNull TextView tvAccess,
                                  @NonNull TextView tvMsgComingTime) {
    this.rootLayout = rootLayout;
    this.flLocation = flLocation;
    this.flLocationMap = flLocationMap;
    this.ivAnchor = ivAnchor;
    this.ivAvatar = ivAvatar;
    this.ivLocation = ivLocation;
    this.ivLock = ivLock;
    this.llMsgContent = llMsgContent;
    this.llUnlock = llUnlock;
    this.tvAccess = tvAccess;
    this.tvMsgComingTime = tvMsgComingTime;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemMapAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateAttached(inflater, null, false): nothing is attached, and the root gets
    // no LayoutParams from a container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemMapAnchorBinding inflateAttached(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.chat_item_map_anchor, parent, false);
    // Adding the view here rather than through the inflater keeps the result a binding for the new
    // root in both cases; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemMapAnchorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with id
    // already set, instead of repeating the throw after each of the ten checks.
    missingId: {
      id = R2.id.fl_location;
      FrameLayout flLocation = (FrameLayout)rootView.findViewById(id);
      if (flLocation == null) {
        break missingId;
      }

      id = R2.id.fl_locationMap;
      FrameLayout flLocationMap = (FrameLayout)rootView.findViewById(id);
      if (flLocationMap == null) {
        break missingId;
      }

      // Two RoundImageViews are resolved in turn, iv_anchor and then iv_avatar; both must exist in
      // the layout.
      id = R2.id.iv_anchor;
      RoundImageView ivAnchor = (RoundImageView)rootView.findViewById(id);
      if (ivAnchor == null) {
        break missingId;
      }

      id = R2.id.iv_avatar;
      RoundImageView ivAvatar = (RoundImageView)rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R2.id.iv_location;
      ImageView ivLocation = (ImageView)rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R2.id.iv_lock;
      ImageView ivLock = (ImageView)rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R2.id.ll_msgContent;
      LinearLayout llMsgContent = (LinearLayout)rootView.findViewById(id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R2.id.ll_unlock;
      LinearLayout llUnlock = (LinearLayout)rootView.findViewById(id);
      if (llUnlock == null) {
        break missingId;
      }

      id = R2.id.tv_access;
      TextView tvAccess = (TextView)rootView.findViewById(id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R2.id.tv_msgComingTime;
      TextView tvMsgComingTime = (TextView)rootView.findViewById(id);
      if (tvMsgComingTime == null) {
        break missingId;
      }

      // This return is the only normal exit from the block, so reaching the code below always
      // means a lookup failed.
      return new ChatItemMapAnchorBinding((LinearLayout) rootView, flLocation, flLocationMap, ivAnchor,
          ivAvatar, ivLocation, ivLock, llMsgContent, llUnlock, tvAccess, tvMsgComingTime);
    }
    // The name comes from the view's own Resources, so the message carries the full resource name
    // of the missing id, such as ll_unlock's when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
