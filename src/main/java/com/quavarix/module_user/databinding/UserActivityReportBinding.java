/*
 * Holds direct references to the views of the user_activity_report layout: a LinearLayout root
 * with a submit button, a text input, a ShapedImageView and a RecyclerView of reasons. A caller
 * gets an instance either by inflating the layout through inflate or by passing an already
 * inflated view to bind, and inflate always ends in bind. bind checks the four children one after
 * another and throws on the first one it cannot find, so a returned binding never has an empty
 * field.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import app.user.Resources;

public final class UserActivityReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ShapedImageView ivPhoto;

  @NonNull
  public final RecyclerView rvReason;

  public UserActivityReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etContent, @NonNull ShapedImageView ivPhoto,
      @NonNull RecyclerView rvReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivPhoto = ivPhoto;
    this.rvReason = rvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params; attachToRoot stays false so the returned view is
    // the new root, which bind needs for its lookups and cast.
    View root = inflater.inflate(Resources.Layout.user_activity_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityReportBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      id = Resources.Id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = Resources.Id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // The result of findViewById is cast to the declared type on assignment, so a view with id
      // iv_photo that is not a ShapedImageView throws ClassCastException instead of taking the
      // break.
      id = Resources.Id.iv_photo;
      ShapedImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Reached only when the first three lookups succeeded; a missing rv_reason leaves id equal
      // to Resources.Id.rv_reason for the message below.
      id = Resources.Id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
        break missingId;
      }

      return new UserActivityReportBinding((LinearLayout) rootView, btnSubmit, etContent, ivPhoto,
          rvReason);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // shows a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
