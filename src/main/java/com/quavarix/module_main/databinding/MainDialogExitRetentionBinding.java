/*
 * Holds typed references to the exit-retention dialog layout: its FrameLayout root, the exit and
 * go-chat buttons, the round avatar image, the content container and the title. inflate creates
 * the view detached, optionally adds it to the parent and passes it to bind. bind resolves each of
 * the five children by id in a fixed order and throws on the first one missing.
 */
package com.quavarix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import main.AppResources;

public final class MainDialogExitRetentionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnExit;

  @NonNull
  public final AppCompatButton btnGoChat;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  public MainDialogExitRetentionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnExit, @NonNull AppCompatButton btnGoChat,
      @NonNull RoundImageView ivAvatar, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnGoChat = btnGoChat;
    this.ivAvatar = ivAvatar;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogExitRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogExitRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(AppResources.Layout.main_dialog_exit_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogExitRetentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_exit, btn_go_chat, iv_avatar, rl_content, tv_title. A break on
    // any null leaves id set to that view, so only the first missing one is reported even when
    // later ones are missing too.
    missingId: {
      id = AppResources.Id.btn_exit;
      AppCompatButton btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = AppResources.Id.btn_go_chat;
      AppCompatButton btnGoChat = rootView.findViewById(id);
      if (btnGoChat == null) {
        break missingId;
      }

      id = AppResources.Id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails on this cast.
      return new MainDialogExitRetentionBinding((FrameLayout) rootView, btnExit, btnGoChat,
          ivAvatar, rlContent, tvTitle);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
