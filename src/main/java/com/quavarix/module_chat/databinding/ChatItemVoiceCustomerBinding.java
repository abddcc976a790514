/*
 * Binds the views of the chat_item_voice_customer layout to final fields so code showing a voice
 * item can use them directly. The inflate overloads create the tree from that layout, optionally
 * attach it to a parent, and always finish in bind. bind finds eight children by id in a fixed
 * order and throws for the first absent one, naming its resource entry. The root must be a
 * LinearLayout. The avatar is found under iv_mAvatar rather than iv_avatar, so the layout must use
 * that id.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.module.res.R;

public final class ChatItemVoiceCustomerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView call;

    @NonNull
    public final ImageView failed;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final ProgressBar sending;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView comingTime;

    /**
     * Keeps the nine references exactly as given, without null checks, so each field holds
     * whatever the caller supplied.
     */
    public ChatItemVoiceCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView call,
                                        @NonNull ImageView failed, @NonNull RoundImageView avatar,
                                        @NonNull LinearLayout msgContent, @NonNull LinearLayout voice,
                                        @NonNull ProgressBar sending, @NonNull TextView content,
                                        @NonNull TextView comingTime) {
        this.rootView = rootView;
        this.call = call;
        this.failed = failed;
        this.avatar = avatar;
        this.msgContent = msgContent;
        this.voice = voice;
        this.sending = sending;
        this.content = content;
        this.comingTime = comingTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and attachToParent false.
     */
    @NonNull
    public static ChatItemVoiceCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVoiceCustomerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment stays false in the inflater call, so the parent, if any, only supplies layout
        // params. The root is added by addView below, and only when asked.
        View root = inflater.inflate(R.layout.chat_item_voice_customer, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so callers
        // must supply a parent whenever they request attachment.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemVoiceCustomerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Searches for call, failed, avatar, msgContent, voice, sending, content, then comingTime.
        // The first null exits this block with id naming that view. For example, if pb_sending is
        // absent, id stays R.id.pb_sending and tv_content is never searched.
        missingId: {
            id = R.id.iv_call;
            ImageView call = (ImageView) rootView.findViewById(id);
            if (call == null) {
                break missingId;
            }

            id = R.id.iv_failed;
            ImageView failed = (ImageView) rootView.findViewById(id);
            if (failed == null) {
                break missingId;
            }

            // Uses the id iv_mAvatar. A layout that names the avatar iv_avatar fails here with
            // that id in the message.
            id = R.id.iv_mAvatar;
            RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.ll_msgContent;
            LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            LinearLayout voice = (LinearLayout) rootView.findViewById(id);
            if (voice == null) {
                break missingId;
            }

            id = R.id.pb_sending;
            ProgressBar sending = (ProgressBar) rootView.findViewById(id);
            if (sending == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_msgComingTime;
            TextView comingTime = (TextView) rootView.findViewById(id);
            if (comingTime == null) {
                break missingId;
            }

            // Reached only when all eight views are found. The cast requires a LinearLayout root
            // and otherwise throws a ClassCastException.
            return new ChatItemVoiceCustomerBinding((LinearLayout) rootView, call, failed, avatar,
                    msgContent, voice, sending, content, comingTime);
        }
        // Converts the failing id into its package:type/entry resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
