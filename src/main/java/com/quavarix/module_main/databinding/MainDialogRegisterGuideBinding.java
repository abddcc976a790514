/*
 * Holds typed references to the register-guide dialog layout: a FrameLayout root, the go button,
 * the content column, the user list and the description and title texts. inflate creates the view
 * unattached, adds it to the parent only when asked, and passes it to bind. bind resolves the five
 * children by id and throws with the missing id's name on the first gap, so a returned binding has
 * every field set.
 */
package com.quavarix.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import main.AppResources;

public final class MainDialogRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public MainDialogRegisterGuideBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvUser, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.llContent = llContent;
    this.rvUser = rvUser;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDialogRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDialogRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; with attachToParent true it must not be null,
    // because addView is then called on it.
    View root = inflater.inflate(AppResources.Layout.main_dialog_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDialogRegisterGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_go, ll_content, rv_user, tv_desc, tv_title; id keeps the last
    // one tried, so the exception names the first absent view.
    missingId: {
      id = AppResources.Id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = AppResources.Id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.Id.rv_user;
      RecyclerView rvUser = rootView.findViewById(id);
      if (rvUser == null) {
        break missingId;
      }

      id = AppResources.Id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a FrameLayout fails here rather than in
      // the lookups above.
      return new MainDialogRegisterGuideBinding((FrameLayout) rootView, btnGo, llContent, rvUser,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
