/*
 * Keeps direct references to the views of the chat_item_video_anchor layout so callers can reach
 * them without repeating lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds six child views by id in a fixed order, then either builds the
 * holder or throws on the first view it cannot find. The root must be a LinearLayout, because bind
 * casts it to that type.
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
import com.quavarix.module_common.view.ShapedImageView;

import chat.module.res.R;

public final class ChatItemVideoAnchorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView playVideo;

    @NonNull
    public final ShapedImageView videoCover;

    @NonNull
    public final LinearLayout msgContent;

    @NonNull
    public final ProgressBar videoLoading;

    @NonNull
    public final TextView comingTime;

    /**
     * Stores the given views as they are and checks none of them, so keeping the non-null contract
     * is up to bind or whoever else calls this.
     */
    public ChatItemVideoAnchorBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
                                      @NonNull ImageView playVideo, @NonNull ShapedImageView videoCover,
                                      @NonNull LinearLayout msgContent, @NonNull ProgressBar videoLoading,
                                      @NonNull TextView comingTime) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.playVideo = playVideo;
        this.videoCover = videoCover;
        this.msgContent = msgContent;
        this.videoLoading = videoLoading;
        this.comingTime = comingTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the inflater has no container to turn the root's
     * layout attributes into layout params.
     */
    @NonNull
    public static ChatItemVideoAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVideoAnchorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // Attachment is always false here and is done by hand below, so the root is added at most
        // once.
        View root = inflater.inflate(R.layout.chat_item_video_anchor, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemVideoAnchorBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A break leaves this labeled block before the return, with id still set to the lookup
        // that failed. For example, if iv_avatar is found but iv_playVideo is not, id holds
        // R.id.iv_playVideo and the later lookups never run.
        missingId: {
            id = R.id.iv_avatar;
            RoundImageView avatar = (RoundImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_playVideo;
            ImageView playVideo = (ImageView) rootView.findViewById(id);
            if (playVideo == null) {
                break missingId;
            }

            id = R.id.iv_videoCover;
            ShapedImageView videoCover = (ShapedImageView) rootView.findViewById(id);
            if (videoCover == null) {
                break missingId;
            }

            id = R.id.ll_msgContent;
            LinearLayout msgContent = (LinearLayout) rootView.findViewById(id);
            if (msgContent == null) {
                break missingId;
            }

            id = R.id.pb_videoLoading;
            ProgressBar videoLoading = (ProgressBar) rootView.findViewById(id);
            if (videoLoading == null) {
                break missingId;
            }

            id = R.id.tv_msgComingTime;
            TextView comingTime = (TextView) rootView.findViewById(id);
            if (comingTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast needs the layout's root to be a
            // LinearLayout, or it throws a ClassCastException here.
            return new ChatItemVideoAnchorBinding((LinearLayout) rootView, avatar, playVideo, videoCover,
                    msgContent, videoLoading, comingTime);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
