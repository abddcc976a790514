/*
 * Binds the chat_fragment_message_list screen: a banner, an empty-state view, an included action
 * bar, a swipe-to-refresh wrapper, the message RecyclerView and a status TextView. bind walks
 * these ids in a fixed order, stops at the first one missing and reports its resource name through
 * NullPointerException. The included action bar is not bound as a plain view: its root is found by
 * the include id and wrapped in ChatIncludeFragmentMessageListActionBarBinding, so this binding
 * nests that one.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.EmptyView;
import com.youth.banner.Banner;

import chat.config.res.R;

public final class ChatFragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView imState;

  /**
   * Nested binding whose getRoot is the view found under the include id.
   */
  @NonNull
  public final ChatIncludeFragmentMessageListActionBarBinding msgIncludeFragmentMessageListActionBar;

  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Parameter order differs from field declaration order; bind must pass its arguments in this
   * order.
   */
  public ChatFragmentMessageListBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull EmptyView emptyView,
      @NonNull ChatIncludeFragmentMessageListActionBarBinding msgIncludeFragmentMessageListActionBar,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvMsgList,
      @NonNull TextView imState) {
    this.rootView = rootView;
    this.banner = banner;
    this.emptyView = emptyView;
    this.imState = imState;
    this.msgIncludeFragmentMessageListActionBar = msgIncludeFragmentMessageListActionBar;
    this.rvMsgList = rvMsgList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root so bind receives it; the parent, when
    // given, only supplies layout params until addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The included layout is located by this id and handed to its own binding's bind, which
      // wraps it as a LinearLayout.
      id = R.id.msg_include_fragment_message_list_action_bar;
      View msgIncludeFragmentMessageListActionBar = rootView.findViewById(id);
      if (msgIncludeFragmentMessageListActionBar == null) {
        break missingId;
      }
      ChatIncludeFragmentMessageListActionBarBinding binding_msgIncludeFragmentMessageListActionBar = ChatIncludeFragmentMessageListActionBarBinding.bind(msgIncludeFragmentMessageListActionBar);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_msgList;
      RecyclerView rvMsgList = (RecyclerView) rootView.findViewById(id);
      if (rvMsgList == null) {
        break missingId;
      }

      id = R.id.tv_imState;
      TextView imState = (TextView) rootView.findViewById(id);
      if (imState == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ChatFragmentMessageListBinding((LinearLayout) rootView, banner, emptyView,
          binding_msgIncludeFragmentMessageListActionBar, refresh, rvMsgList, imState);
    }
    // For example, if banner and emptyView are found but the include is not, id still holds
    // msg_include_fragment_message_list_action_bar and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
