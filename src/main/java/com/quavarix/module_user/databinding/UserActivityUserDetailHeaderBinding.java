/*
 * Wraps the user detail header layout, whose root is a FrameLayout, and holds typed references to
 * its twelve child views so callers need no lookups of their own. Either inflate overload loads
 * the layout resource and hands the root to bind. bind finds every child by resource id and passes
 * them all to the constructor, and it can also be called directly on a view inflated elsewhere.
 * The fields are final and set once, so a binding describes one inflated view tree and must be
 * rebuilt if that tree is replaced.
 */
package com.quavarix.module_user.databinding;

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

import com.quavarix.module_common.view.AlwaysMarqueeTextView;
import com.quavarix.module_common.view.ShapedImageView;

import app.user.Resources;

public final class UserActivityUserDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ShapedImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final AlwaysMarqueeTextView sign;

  @NonNull
  public final View statusBar;

  /**
   * Only stores its arguments and checks nothing, so any caller other than bind must supply the
   * matching views itself.
   */
  public UserActivityUserDetailHeaderBinding(@NonNull FrameLayout root,
      @NonNull ShapedImageView avatar, @NonNull ImageView bg, @NonNull ImageView gift,
      @NonNull ImageView vip, @NonNull LinearLayout gender, @NonNull LinearLayout title,
      @NonNull TextView distance, @NonNull TextView genderText, @NonNull TextView location,
      @NonNull TextView name, @NonNull AlwaysMarqueeTextView sign, @NonNull View statusBar) {
    this.root = root;
    this.avatar = avatar;
    this.bg = bg;
    this.gift = gift;
    this.vip = vip;
    this.gender = gender;
    this.title = title;
    this.distance = distance;
    this.genderText = genderText;
    this.location = location;
    this.name = name;
    this.sign = sign;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view; the view is attached just below, and only when asked.
    View root = inflater.inflate(Resources.Layout.user_activity_user_detail_header, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves this labelled block as soon as a lookup returns null, and id still holds that
    // lookup's resource id for the code after the block. Checks run in this fixed order, so if
    // both iv_bg and tv_name were absent only iv_bg would be reported.
    missingId: {
      id = Resources.Id.iv_avatar;
      // findViewById searches the whole subtree under rootView, not just its direct children. A
      // view of the wrong class under this id throws ClassCastException instead of being reported
      // as missing.
      ShapedImageView avatar = (ShapedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = Resources.Id.iv_bg;
      ImageView bg = (ImageView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = Resources.Id.iv_gift;
      ImageView gift = (ImageView) rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = Resources.Id.iv_vip;
      ImageView vip = (ImageView) rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      id = Resources.Id.ll_gender;
      LinearLayout gender = (LinearLayout) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = Resources.Id.ll_title;
      LinearLayout title = (LinearLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = Resources.Id.tv_distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = Resources.Id.tv_gender;
      TextView genderText = (TextView) rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = Resources.Id.tv_location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = Resources.Id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = Resources.Id.tv_sign;
      AlwaysMarqueeTextView sign = (AlwaysMarqueeTextView) rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = Resources.Id.v_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      // The root cast requires rootView to be a FrameLayout; any other root type throws
      // ClassCastException here, after all twelve children were found.
      return new UserActivityUserDetailHeaderBinding((FrameLayout) rootView, avatar, bg, gift, vip,
          gender, title, distance, genderText, location, name, sign, statusBar);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing iv_gift
    // yields a name ending in id/iv_gift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
