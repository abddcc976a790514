/*
 * Holds the views of the chat_item_voice_anchor layout in final fields, filled once at
 * construction. Either inflate overload builds the tree from that layout and passes the root to
 * bind. bind finds seven children by id, stopping at the first one that is absent and throwing
 * with its resource name. The root must be a LinearLayout. The unread child may be any View,
 * because it is neither cast nor typed more narrowly.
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

import com.quavarix.module_common.view.RoundImageView;

import chat.module.res.R;

public final class ChatItemVoiceAnchorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView call;

    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final LinearLayout voice;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView comingTime;

    @NonNull
    public final View unread;

    public ChatItemVoiceAnchorBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
                                      @NonNull ImageView call, @NonNull LinearLayout msgContent,
                                      @NonNull LinearLayout voice, @NonNull TextView content,
                                      @NonNull TextView comingTime, @NonNull View unread) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.call = call;
        this.msgContent = msgContent;
        this.voice = voice;
        this.content = content;
        this.comingTime = comingTime;
        this.unread = unread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    @NonNull
    public static ChatItemVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVoiceAnchorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off, even when a parent is given, so the parent only shapes the
        // root's layout params. The optional addView below is the single place where the root
        // joins the parent.
        View root = inflater.inflate(R.layout.chat_item_voice_anchor, parent, false);
        // When this is true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemVoiceAnchorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in this order: avatar, call, msgContent, voice, content, comingTime, unread.
        // If, say, ll_voice is absent, the break leaves id equal to R.id.ll_voice, and tv_content
        // and the ids after it are never searched.
        missingId: {
            id = R.id.iv_avatar;
            RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView call = (ImageView) rootView.findViewById(id);
            if (call == null) {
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

            id = R.id.view_unread;
            // Needs no cast, because the field's type is plain View.
            View unread = rootView.findViewById(id);
            if (unread == null) {
                break missingId;
            }

            // Runs only after every lookup has found its view. The root is cast to LinearLayout
            // and throws a ClassCastException if the layout's root is another type.
            return new ChatItemVoiceAnchorBinding((LinearLayout) rootView, avatar, call, msgContent,
                    voice, content, comingTime, unread);
        }
        // Resolves the id left by the failed lookup into its resource entry name, so the exception
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
