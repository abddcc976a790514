/*
 * Holds typed references to the views of the user_fragment_mine layout: a RelativeLayout root with
 * an avatar, several icons, a sign row and a set of text views. Both inflate overloads build the
 * view tree with a LayoutInflater and pass it to bind. bind looks up each child by resource ID and
 * throws at the first one it cannot find; when all are found it hands them to the constructor.
 * Callers then reach the views through the public final fields, which are set once and never
 * reassigned.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.FormatTextView;
import com.quavarix.module_common.view.RoundImageView;

import app.user.Resources;

public final class UserFragmentMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView vipLabelIcon;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final FormatTextView deadlineText;

  @NonNull
  public final AppCompatTextView diamondCardText;

  @NonNull
  public final AppCompatTextView myGiftCardText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView signText;

  @NonNull
  public final AppCompatTextView vipCardText;

  @NonNull
  public final AppCompatTextView visitorsCardText;

  @NonNull
  public final View statusView;

  public UserFragmentMineBinding(@NonNull RelativeLayout root, @NonNull RoundImageView avatar,
      @NonNull ImageView messageIcon, @NonNull ImageView settingIcon,
      @NonNull ImageView vipLabelIcon, @NonNull ImageView signIcon,
      @NonNull LinearLayout signLayout, @NonNull FormatTextView deadlineText,
      @NonNull AppCompatTextView diamondCardText, @NonNull AppCompatTextView myGiftCardText,
      @NonNull TextView nicknameText, @NonNull TextView signText,
      @NonNull AppCompatTextView vipCardText, @NonNull AppCompatTextView visitorsCardText,
      @NonNull View statusView) {
    this.root = root;
    this.avatar = avatar;
    this.messageIcon = messageIcon;
    this.settingIcon = settingIcon;
    this.vipLabelIcon = vipLabelIcon;
    this.signIcon = signIcon;
    this.signLayout = signLayout;
    this.deadlineText = deadlineText;
    this.diamondCardText = diamondCardText;
    this.myGiftCardText = myGiftCardText;
    this.nicknameText = nicknameText;
    this.signText = signText;
    this.vipCardText = vipCardText;
    this.visitorsCardText = visitorsCardText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type while leaving the view unattached. The addView below then does any attaching.
    View root = inflater.inflate(Resources.Layout.user_fragment_mine, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // The order of these lookups decides which ID gets reported. For example, if the avatar is
    // found but iv_mine_message is not, id still holds iv_mine_message when the break happens.
    missingId: {
      id = Resources.Id.iv_mine_head;
      // findViewById searches rootView and all its descendants, and the assignment casts to the
      // declared type. A view that has this ID but a different class therefore throws
      // ClassCastException here instead of reaching the null check.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = Resources.Id.iv_mine_message;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = Resources.Id.iv_mine_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = Resources.Id.iv_mine_vip_label;
      ImageView vipLabelIcon = rootView.findViewById(id);
      if (vipLabelIcon == null) {
        break missingId;
      }

      id = Resources.Id.iv_sign;
      ImageView signIcon = rootView.findViewById(id);
      if (signIcon == null) {
        break missingId;
      }

      id = Resources.Id.ll_mine_sign;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_deadline;
      FormatTextView deadlineText = rootView.findViewById(id);
      if (deadlineText == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_diamond_card;
      AppCompatTextView diamondCardText = rootView.findViewById(id);
      if (diamondCardText == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_my_gift_card;
      AppCompatTextView myGiftCardText = rootView.findViewById(id);
      if (myGiftCardText == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_nickname;
      TextView nicknameText = rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_sign;
      TextView signText = rootView.findViewById(id);
      if (signText == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_vip_card;
      AppCompatTextView vipCardText = rootView.findViewById(id);
      if (vipCardText == null) {
        break missingId;
      }

      id = Resources.Id.tv_mine_visitors_card;
      AppCompatTextView visitorsCardText = rootView.findViewById(id);
      if (visitorsCardText == null) {
        break missingId;
      }

      id = Resources.Id.view_status;
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the inflated root
      // itself to be a RelativeLayout.
      return new UserFragmentMineBinding((RelativeLayout) rootView, avatar, messageIcon, settingIcon,
          vipLabelIcon, signIcon, signLayout, deadlineText, diamondCardText, myGiftCardText,
          nicknameText, signText, vipCardText, visitorsCardText, statusView);
    }
    // Turns the int ID into its full resource name in package:type/entry form, so the exception
    // names the missing view. getResourceName throws Resources.NotFoundException if the ID is not
    // in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks an expected child fails here at bind time, instead of later at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
