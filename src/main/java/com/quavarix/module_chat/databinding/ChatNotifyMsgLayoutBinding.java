/*
 * Gives typed access to four views of the chat_notify_msg_layout layout under a LinearLayout root.
 * The inflate overloads create the tree and then call bind. bind finds the avatar, content, name
 * and online views in that order, and throws for the first one it cannot find. The avatar is a
 * ShapedImageView here. online is a plain View, so no widget type is required of it.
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

import com.quavarix.module_common.view.ShapedImageView;

import chat.module.res.R;

public final class ChatNotifyMsgLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapedImageView avatar;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView name;

    @NonNull
    public final View online;

    /**
     * Copies the references into final fields without validating them.
     */
    public ChatNotifyMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull ShapedImageView avatar,
                                      @NonNull TextView content, @NonNull TextView name,
                                      @NonNull View online) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.content = content;
        this.name = name;
        this.online = online;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no layout params come from a container and nothing is attached.
     */
    @NonNull
    public static ChatNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatNotifyMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachment off in the inflater, so the parent only shapes the root's layout
        // params. The manual addView below attaches the root only on request.
        View root = inflater.inflate(R.layout.chat_notify_msg_layout, parent, false);
        // This branch needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatNotifyMsgLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups stop at the first absent view. For example, if tv_name is missing, id ends as
        // R.id.tv_name and view_online is never searched.
        missingId: {
            id = R.id.iv_avatar;
            ShapedImageView avatar = (ShapedImageView) rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView content = (TextView) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.view_online;
            // Not cast, because any View type is accepted for this field.
            View online = rootView.findViewById(id);
            if (online == null) {
                break missingId;
            }

            // Builds the holder only after all four lookups succeed. The cast throws a
            // ClassCastException unless the root is a LinearLayout.
            return new ChatNotifyMsgLayoutBinding((LinearLayout) rootView, avatar, content, name,
                    online);
        }
        // Resolves the failing id into its readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
