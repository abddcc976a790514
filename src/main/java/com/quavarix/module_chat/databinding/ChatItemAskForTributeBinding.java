/*
 * Binds the chat_item_ask_for_tribute layout: an image view plus three text views under ids
 * iv_present, tv_diamond, tv_giftName and tv_give, all beneath a root LinearLayout. bind resolves
 * them in that order and returns a binding only when all four exist; otherwise the first missing
 * id is turned into its resource name and thrown as NullPointerException.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.config.res.R;

public final class ChatItemAskForTributeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView diamond;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView give;

  @NonNull
  public final ImageView present;

  /**
   * present comes first here, unlike the field order; diamond, giftName and give are all
   * TextViews, so swapping any two arguments compiles and silently mislabels the views.
   */
  public ChatItemAskForTributeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView present, @NonNull TextView diamond, @NonNull TextView giftName,
      @NonNull TextView give) {
    this.rootView = rootView;
    this.diamond = diamond;
    this.giftName = giftName;
    this.give = give;
    this.present = present;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemAskForTributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemAskForTributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind; addView below attaches it and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_ask_for_tribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemAskForTributeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_present;
      ImageView present = (ImageView) rootView.findViewById(id);
      if (present == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView diamond = (TextView) rootView.findViewById(id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.tv_giftName;
      TextView giftName = (TextView) rootView.findViewById(id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView give = (TextView) rootView.findViewById(id);
      if (give == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order here.
      return new ChatItemAskForTributeBinding((LinearLayout) rootView, present, diamond, giftName,
          give);
    }
    // If iv_present and tv_diamond resolve but tv_giftName does not, id holds tv_giftName and the
    // message names it; tv_give is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
