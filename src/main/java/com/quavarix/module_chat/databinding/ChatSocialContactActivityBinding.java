/*
 * Gives typed access to the views of the chat_social_contact_activity layout, so callers do not
 * repeat id lookups. Either inflate overload builds the view tree and hands it to bind. Bind can
 * also be called on a tree that was inflated elsewhere. It finds each required child by id in a
 * fixed order and passes them all to the constructor. Every field is final and set once, so a
 * binding only mirrors the tree it was built from. If any required view is absent, bind throws
 * before an instance exists, so callers never get a partly filled binding.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavarix.module_chat.widget.CustomLinearLayout;

import chat.config.R2;

public final class ChatSocialContactActivityBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout, so the layout's top element must be a
   * RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ImageView inputMoreIcon;

  /**
   * This icon and its numbered siblings 1 to 3 come from four separate ids, and each one is
   * required: removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ImageView recorderVoiceIcon;

  @NonNull
  public final ImageView recorderVoiceIcon1;

  @NonNull
  public final ImageView recorderVoiceIcon2;

  @NonNull
  public final ImageView recorderVoiceIcon3;

  @NonNull
  public final ImageView switchInputIcon;

  @NonNull
  public final ImageView videoIcon;

  /**
   * This field is typed as the module's CustomLinearLayout rather than LinearLayout, so the
   * element with id linear must be that class or a subclass.
   */
  @NonNull
  public final CustomLinearLayout linearLayout;

  @NonNull
  public final LinearLayout controlPointLayout;

  @NonNull
  public final LinearLayout expressionLayout;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout qaMessageLayout;

  @NonNull
  public final LinearLayout voiceRecorderLayout;

  @NonNull
  public final ConstraintLayout radarLayout;

  @NonNull
  public final RecyclerView answerList;

  @NonNull
  public final RecyclerView inputMoreList;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final SwipeRefreshLayout messageRefresh;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView unlockVipText;

  @NonNull
  public final Button voiceInputButton;

  @NonNull
  public final TextView voiceTimeText;

  @NonNull
  public final ViewPager2 expressionPager;

  /**
   * The constructor stores each argument as it is. Bind passes the arguments by position, and nine
   * parameters share the type ImageView while other types repeat too. Reordering the parameters
   * here without matching bind would still compile, but it would wire views to the wrong fields.
   */
  public ChatSocialContactActivityBinding(@NonNull RelativeLayout root,
      @NonNull EditText textInput, @NonNull FrameLayout audioLayout,
      @NonNull FrameLayout sendLayout, @NonNull FrameLayout videoLayout,
      @NonNull ImageView audioIcon, @NonNull ImageView giftIcon, @NonNull ImageView inputMoreIcon,
      @NonNull ImageView recorderVoiceIcon, @NonNull ImageView recorderVoiceIcon1,
      @NonNull ImageView recorderVoiceIcon2, @NonNull ImageView recorderVoiceIcon3,
      @NonNull ImageView switchInputIcon, @NonNull ImageView videoIcon,
      @NonNull CustomLinearLayout linearLayout, @NonNull LinearLayout controlPointLayout,
      @NonNull LinearLayout expressionLayout, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout qaMessageLayout, @NonNull LinearLayout voiceRecorderLayout,
      @NonNull ConstraintLayout radarLayout, @NonNull RecyclerView answerList,
      @NonNull RecyclerView inputMoreList, @NonNull RecyclerView messageList,
      @NonNull SwipeRefreshLayout messageRefresh, @NonNull TextView actionText,
      @NonNull TextView questionText, @NonNull TextView unlockVipText,
      @NonNull Button voiceInputButton, @NonNull TextView voiceTimeText,
      @NonNull ViewPager2 expressionPager) {
    this.root = root;
    this.textInput = textInput;
    this.audioLayout = audioLayout;
    this.sendLayout = sendLayout;
    this.videoLayout = videoLayout;
    this.audioIcon = audioIcon;
    this.giftIcon = giftIcon;
    this.inputMoreIcon = inputMoreIcon;
    this.recorderVoiceIcon = recorderVoiceIcon;
    this.recorderVoiceIcon1 = recorderVoiceIcon1;
    this.recorderVoiceIcon2 = recorderVoiceIcon2;
    this.recorderVoiceIcon3 = recorderVoiceIcon3;
    this.switchInputIcon = switchInputIcon;
    this.videoIcon = videoIcon;
    this.linearLayout = linearLayout;
    this.controlPointLayout = controlPointLayout;
    this.expressionLayout = expressionLayout;
    this.inputLayout = inputLayout;
    this.qaMessageLayout = qaMessageLayout;
    this.voiceRecorderLayout = voiceRecorderLayout;
    this.radarLayout = radarLayout;
    this.answerList = answerList;
    this.inputMoreList = inputMoreList;
    this.messageList = messageList;
    this.messageRefresh = messageRefresh;
    this.actionText = actionText;
    this.questionText = questionText;
    this.unlockVipText = unlockVipText;
    this.voiceInputButton = voiceInputButton;
    this.voiceTimeText = voiceTimeText;
    this.expressionPager = expressionPager;
  }

  /**
   * Returns the same object that bind received, typed as RelativeLayout to match the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree has no parent to supply layout params
   * and is attached to nothing.
   */
  @NonNull
  public static ChatSocialContactActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSocialContactActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachToRoot, so the inflater returns the layout's own root
    // rather than the parent. A non-null parent still supplies layout params for that root, and
    // attaching is handled separately just below.
    View root = inflater.inflate(R2.layout.chat_social_contact_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing the new tree through bind means an incomplete layout fails at inflation time, not on
    // first field use.
    return bind(root);
  }

  /**
   * FindViewById searches rootView itself and all of its descendants. Each result is assigned to
   * the field's declared type, so a view that exists but has the wrong class fails with
   * ClassCastException, not with the missing-view error below.
   */
  @NonNull
  public static ChatSocialContactActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its search, so a null result leaves id holding the first missing
    // view in this order. Lookups after it never run, so if two views are missing only the earlier
    // one is reported. Example: if fl_send is absent, textInput and audioLayout succeed, id
    // becomes R2.id.fl_send, that search returns null, and the exception names fl_send.
    missingId: {
      id = R2.id.et_textInput;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R2.id.fl_audio;
      FrameLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R2.id.fl_send;
      FrameLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R2.id.fl_video;
      FrameLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R2.id.iv_audio;
      ImageView audioIcon = rootView.findViewById(id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R2.id.iv_gift;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R2.id.iv_inputMore;
      ImageView inputMoreIcon = rootView.findViewById(id);
      if (inputMoreIcon == null) {
        break missingId;
      }

      id = R2.id.iv_recorder_Voice;
      ImageView recorderVoiceIcon = rootView.findViewById(id);
      if (recorderVoiceIcon == null) {
        break missingId;
      }

      id = R2.id.iv_recorder_Voice1;
      ImageView recorderVoiceIcon1 = rootView.findViewById(id);
      if (recorderVoiceIcon1 == null) {
        break missingId;
      }

      id = R2.id.iv_recorder_Voice2;
      ImageView recorderVoiceIcon2 = rootView.findViewById(id);
      if (recorderVoiceIcon2 == null) {
        break missingId;
      }

      id = R2.id.iv_recorder_Voice3;
      ImageView recorderVoiceIcon3 = rootView.findViewById(id);
      if (recorderVoiceIcon3 == null) {
        break missingId;
      }

      id = R2.id.iv_switchInput;
      ImageView switchInputIcon = rootView.findViewById(id);
      if (switchInputIcon == null) {
        break missingId;
      }

      id = R2.id.iv_video;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R2.id.linear;
      CustomLinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R2.id.ll_controlPoint;
      LinearLayout controlPointLayout = rootView.findViewById(id);
      if (controlPointLayout == null) {
        break missingId;
      }

      id = R2.id.ll_expression;
      LinearLayout expressionLayout = rootView.findViewById(id);
      if (expressionLayout == null) {
        break missingId;
      }

      id = R2.id.ll_input;
      LinearLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R2.id.ll_QAMessage;
      LinearLayout qaMessageLayout = rootView.findViewById(id);
      if (qaMessageLayout == null) {
        break missingId;
      }

      id = R2.id.ll_voiceRecorder;
      LinearLayout voiceRecorderLayout = rootView.findViewById(id);
      if (voiceRecorderLayout == null) {
        break missingId;
      }

      id = R2.id.rlt_radar;
      ConstraintLayout radarLayout = rootView.findViewById(id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R2.id.rv_answer;
      RecyclerView answerList = rootView.findViewById(id);
      if (answerList == null) {
        break missingId;
      }

      id = R2.id.rv_inputMore;
      RecyclerView inputMoreList = rootView.findViewById(id);
      if (inputMoreList == null) {
        break missingId;
      }

      id = R2.id.rv_msg;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R2.id.srl_msg;
      SwipeRefreshLayout messageRefresh = rootView.findViewById(id);
      if (messageRefresh == null) {
        break missingId;
      }

      id = R2.id.tv_action;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R2.id.tv_question;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R2.id.tv_unlockVip;
      TextView unlockVipText = rootView.findViewById(id);
      if (unlockVipText == null) {
        break missingId;
      }

      // Despite the tv_ prefix on its id, this view is stored as a Button, so the layout element
      // must be a Button or a subclass.
      id = R2.id.tv_voiceInput;
      Button voiceInputButton = rootView.findViewById(id);
      if (voiceInputButton == null) {
        break missingId;
      }

      id = R2.id.tv_voiceTime;
      TextView voiceTimeText = rootView.findViewById(id);
      if (voiceTimeText == null) {
        break missingId;
      }

      id = R2.id.vp2_expression;
      ViewPager2 expressionPager = rootView.findViewById(id);
      if (expressionPager == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The root is not looked up by id:
      // rootView itself is cast to RelativeLayout and becomes the first argument.
      return new ChatSocialContactActivityBinding((RelativeLayout) rootView, textInput,
          audioLayout, sendLayout, videoLayout, audioIcon, giftIcon, inputMoreIcon,
          recorderVoiceIcon, recorderVoiceIcon1, recorderVoiceIcon2, recorderVoiceIcon3,
          switchInputIcon, videoIcon, linearLayout, controlPointLayout, expressionLayout,
          inputLayout, qaMessageLayout, voiceRecorderLayout, radarLayout, answerList, inputMoreList,
          messageList, messageRefresh, actionText, questionText, unlockVipText, voiceInputButton,
          voiceTimeText, expressionPager);
    }
    // Reached only through a break, so id always holds the missing view's id. getResourceName
    // turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
