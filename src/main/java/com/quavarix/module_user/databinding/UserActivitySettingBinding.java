/*
 * Maps the user_activity_setting layout to one object whose final fields are its LinearLayout root
 * and five text views, three typed as AppCompatTextView and two as plain TextView. inflate creates
 * the views and delegates to bind. bind looks up the five ids in order, returns the binding once
 * all are found, and otherwise throws naming the first missing id. The field types must match the
 * views in the layout, since each lookup result is cast to the declared type.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAccount;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final AppCompatTextView tvRateUs;

  @NonNull
  public final TextView tvSwitch;

  public UserActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvAccount,
      @NonNull TextView tvAppName, @NonNull AppCompatTextView tvRateUs, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvAppName = tvAppName;
    this.tvRateUs = tvRateUs;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.Layout.user_activity_setting, parent, false);
    // attachToParent only works with a non-null parent; addView appends the root as the parent's
    // last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitySettingBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding the id that was not found.
    int id;
    missingId: {
      id = Resources.Id.tv_about;
      // Assigning to AppCompatTextView casts the found view, so a plain TextView with id tv_about
      // throws ClassCastException here rather than breaking out to the missing-id message.
      AppCompatTextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = Resources.Id.tv_account;
      AppCompatTextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = Resources.Id.tv_app_name;
      // tv_app_name is declared as a plain TextView, so any TextView subclass found under that id
      // is accepted.
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = Resources.Id.tv_rate_us;
      AppCompatTextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      // Last check: reaching it means the four earlier ids were all found, and a missing tv_switch
      // leaves id as Resources.Id.tv_switch.
      id = Resources.Id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a different root type fails this cast even when
      // all five children exist.
      return new UserActivitySettingBinding((LinearLayout) rootView, tvAbout, tvAccount, tvAppName,
          tvRateUs, tvSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
