/*
 * Binds the user detail info layout, whose root is a LinearLayout, to eight typed child
 * references: one RelativeLayout and seven TextViews. inflate loads the layout and delegates to
 * bind. bind resolves each child by id and builds the binding through the constructor, or throws
 * naming the first absent id. Each instance is tied to the single view tree it was built from.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

public final class UserActivityUserDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout realCertification;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final TextView conceptOfLove;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView lastOnlineTime;

  @NonNull
  public final TextView motiveOfLove;

  @NonNull
  public final TextView weight;

  /**
   * Stores the views as given and validates nothing; bind is the path that guarantees every one
   * was found.
   */
  public UserActivityUserDetailInfoBinding(@NonNull LinearLayout root,
      @NonNull RelativeLayout realCertification, @NonNull TextView birthday,
      @NonNull TextView conceptOfLove, @NonNull TextView height, @NonNull TextView job,
      @NonNull TextView lastOnlineTime, @NonNull TextView motiveOfLove, @NonNull TextView weight) {
    this.root = root;
    this.realCertification = realCertification;
    this.birthday = birthday;
    this.conceptOfLove = conceptOfLove;
    this.height = height;
    this.job = job;
    this.lastOnlineTime = lastOnlineTime;
    this.motiveOfLove = motiveOfLove;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to produce fitting layout params; attaching happens separately
    // below.
    View root = inflater.inflate(Resources.Layout.user_activity_user_detail_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // rl_real_certification is checked first, so if it is missing the message names it even when
    // every text view is missing too.
    missingId: {
      id = Resources.Id.rl_real_certification;
      RelativeLayout realCertification = (RelativeLayout) rootView.findViewById(id);
      if (realCertification == null) {
        break missingId;
      }

      id = Resources.Id.tv_birthday;
      // If the view under tv_birthday is not a TextView, the cast throws ClassCastException rather
      // than reaching the missing-view path.
      TextView birthday = (TextView) rootView.findViewById(id);
      if (birthday == null) {
        break missingId;
      }

      id = Resources.Id.tv_concept_of_love;
      TextView conceptOfLove = (TextView) rootView.findViewById(id);
      if (conceptOfLove == null) {
        break missingId;
      }

      id = Resources.Id.tv_height;
      TextView height = (TextView) rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = Resources.Id.tv_job;
      TextView job = (TextView) rootView.findViewById(id);
      if (job == null) {
        break missingId;
      }

      id = Resources.Id.tv_last_online_time;
      TextView lastOnlineTime = (TextView) rootView.findViewById(id);
      if (lastOnlineTime == null) {
        break missingId;
      }

      id = Resources.Id.tv_motive_of_love;
      TextView motiveOfLove = (TextView) rootView.findViewById(id);
      if (motiveOfLove == null) {
        break missingId;
      }

      id = Resources.Id.tv_weight;
      TextView weight = (TextView) rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new UserActivityUserDetailInfoBinding((LinearLayout) rootView, realCertification,
          birthday, conceptOfLove, height, job, lastOnlineTime, motiveOfLove, weight);
    }
    // If only tv_weight is absent, all seven earlier lookups succeeded and id still holds
    // tv_weight's id, so the message ends in id/tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
