/*
 * Binds the chat_item_rv_input_more layout, a LinearLayout root with an ImageView under
 * iv_inputType and a TextView under tv_inputType. These are exposed as inputTypeIcon and
 * inputTypeText. inflate creates the layout detached from the parent, adds it only if
 * attachToParent is true, and hands it to bind. bind searches for the icon first and the text
 * second; the first one absent ends the search with an exception naming its id.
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

import com.quavarix.module_chat.R;

public final class ChatItemRvInputMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView inputTypeIcon;

  @NonNull
  public final TextView inputTypeText;

  public ChatItemRvInputMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView inputTypeIcon, @NonNull TextView inputTypeText) {
    this.rootView = rootView;
    this.inputTypeIcon = inputTypeIcon;
    this.inputTypeText = inputTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRvInputMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRvInputMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_rv_input_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRvInputMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // When both views are missing, only iv_inputType is reported, because the break happens before
    // the second lookup runs.
    missingId: {
      id = R.id.iv_inputType;
      ImageView inputTypeIcon = (ImageView) rootView.findViewById(id);
      if (inputTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_inputType;
      TextView inputTypeText = (TextView) rootView.findViewById(id);
      if (inputTypeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root element type breaks
      // binding with a ClassCastException.
      return new ChatItemRvInputMoreBinding((LinearLayout) rootView, inputTypeIcon, inputTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
