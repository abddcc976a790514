/*
 * Gives typed access to the views of the chat_social_setting_activity layout. Inflate builds the
 * tree and passes it to bind. Bind looks up the avatar, report row, block switch and name text in
 * that order, and throws, naming the first one that is missing. The root field is the given view
 * itself, cast to LinearLayout.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.config.R2;

public final class ChatSocialSettingActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final LinearLayout reportLayout;

  /**
   * The framework Switch class is used, so the sh_block element must be a Switch or a subclass;
   * any other switch class fails the cast in bind.
   */
  @NonNull
  public final Switch blockSwitch;

  @NonNull
  public final TextView nameText;

  public ChatSocialSettingActivityBinding(@NonNull LinearLayout root,
      @NonNull RoundImageView avatar, @NonNull LinearLayout reportLayout,
      @NonNull Switch blockSwitch, @NonNull TextView nameText) {
    this.root = root;
    this.avatar = avatar;
    this.reportLayout = reportLayout;
    this.blockSwitch = blockSwitch;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatSocialSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSocialSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root while parent, if given, still supplies its
    // layout params.
    View root = inflater.inflate(R2.layout.chat_social_setting_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSocialSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id first, so the first null leaves id on that view and skips the rest.
    missingId: {
      id = R2.id.iv_avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R2.id.ll_report;
      LinearLayout reportLayout = rootView.findViewById(id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R2.id.sh_block;
      Switch blockSwitch = rootView.findViewById(id);
      if (blockSwitch == null) {
        break missingId;
      }

      id = R2.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ChatSocialSettingActivityBinding((LinearLayout) rootView, avatar, reportLayout,
          blockSwitch, nameText);
    }
    // getResourceName expands the missing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
