/*
 * Wraps one hot-list item: a RelativeLayout root with a shaped background image, a flag icon, hi
 * and message icons, a title LinearLayout, and name and online texts. Both inflate overloads
 * inflate the item layout and hand the result to bind. bind resolves the seven children in order
 * and constructs the binding only when every one is found. The fields are final and hold direct
 * view references, so a binding stays tied to the hierarchy it was bound to.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import home.ModuleRes;

public final class HomeItemHotBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapedImageView backgroundImage;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final ImageView hiIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView onlineText;

  public HomeItemHotBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapedImageView backgroundImage, @NonNull ImageView countryFlag,
      @NonNull ImageView hiIcon, @NonNull ImageView messageIcon,
      @NonNull LinearLayout titleLayout, @NonNull TextView nameText,
      @NonNull TextView onlineText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.countryFlag = countryFlag;
    this.hiIcon = hiIcon;
    this.messageIcon = messageIcon;
    this.titleLayout = titleLayout;
    this.nameText = nameText;
    this.onlineText = onlineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout_ attributes
    // on the item's root are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, if requested, happens through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHotBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id still set to that lookup's id. The thrown
    // message therefore names the first missing view in the order iv_bg, iv_country, iv_hi,
    // iv_msg, ll_title, tv_name, tv_online.
    missingId: {
      id = ModuleRes.IdRes.iv_bg;
      ShapedImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.iv_country;
      ImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.iv_hi;
      ImageView hiIcon = rootView.findViewById(id);
      if (hiIcon == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.iv_msg;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.ll_title;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_online;
      TextView onlineText = rootView.findViewById(id);
      if (onlineText == null) {
        break missingId;
      }

      return new HomeItemHotBinding((RelativeLayout) rootView, backgroundImage, countryFlag, hiIcon,
          messageIcon, titleLayout, nameText, onlineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
