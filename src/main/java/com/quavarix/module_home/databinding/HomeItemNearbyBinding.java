/*
 * Wraps one nearby-list item: a LinearLayout root with a shaped avatar, hi, message, online and
 * video icons, and distance, gender, location and name texts. The inflate overloads create the
 * item view and pass it to bind, which fetches the nine children in a fixed order. The binding is
 * built only once all nine are found. When one is absent, bind leaves its labeled block and throws
 * a NullPointerException naming that id.
 */
package com.quavarix.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.ShapedImageView;

import home.ModuleRes;

public final class HomeItemNearbyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapedImageView avatarImage;

  @NonNull
  public final ImageView hiIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView nameText;

  public HomeItemNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapedImageView avatarImage, @NonNull ImageView hiIcon,
      @NonNull ImageView messageIcon, @NonNull ImageView onlineIcon, @NonNull ImageView videoIcon,
      @NonNull TextView distanceText, @NonNull TextView genderText,
      @NonNull TextView locationText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.hiIcon = hiIcon;
    this.messageIcon = messageIcon;
    this.onlineIcon = onlineIcon;
    this.videoIcon = videoIcon;
    this.distanceText = distanceText;
    this.genderText = genderText;
    this.locationText = locationText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes have no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so that the inflater returns the item root itself rather than the
    // parent, which is what bind needs. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(ModuleRes.LayoutRes.home_item_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemNearbyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = ModuleRes.IdRes.iv_avatar;
      ShapedImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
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

      id = ModuleRes.IdRes.iv_online;
      ImageView onlineIcon = rootView.findViewById(id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.iv_video;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_gender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_location;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = ModuleRes.IdRes.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new HomeItemNearbyBinding((LinearLayout) rootView, avatarImage, hiIcon, messageIcon,
          onlineIcon, videoIcon, distanceText, genderText, locationText, nameText);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_gender produces a message ending with a name of the form package:id/tv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
