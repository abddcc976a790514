/*
 * Binds the chat_item_expression_pager_item_rv layout, whose root is a LinearLayout, to its single
 * required child, the tv_emoji text view. Both inflate paths end in bind, which throws a
 * NullPointerException naming tv_emoji if it is absent.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.config.R2;

public final class ChatItemExpressionPagerItemRvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvEmoji;

  public ChatItemExpressionPagerItemRvBinding(@NonNull LinearLayout rootLayout,
                                              @NonNull TextView tvEmoji) {
    this.rootLayout = rootLayout;
    this.tvEmoji = tvEmoji;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ChatItemExpressionPagerItemRvBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not converted to LayoutParams, so a
    // container adding the view later supplies its own.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ChatItemExpressionPagerItemRvBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.layout.chat_item_expression_pager_item_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemExpressionPagerItemRvBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure of this block reports tv_emoji.
    missingId: {
      id = R2.id.tv_emoji;
      TextView tvEmoji = (TextView)rootView.findViewById(id);
      if (tvEmoji == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise this throws
      // ClassCastException.
      return new ChatItemExpressionPagerItemRvBinding((LinearLayout) rootView, tvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
