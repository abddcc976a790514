/*
 * Keeps typed references to five views of the chat_pop_pri_photo layout under a LinearLayout root.
 * Either inflate overload creates the tree and calls bind. bind finds close, top, content, confirm
 * and then the tv_des view, and throws with the resource name of the first one missing. The field
 * description is filled from the id tv_des, and content is a RelativeLayout rather than a text
 * view.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.module.res.R;

public final class ChatPopPriPhotoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView top;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView description;

    /**
     * Assigns all six references as given, with no null checks.
     */
    public ChatPopPriPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
                                  @NonNull ImageView top, @NonNull RelativeLayout content,
                                  @NonNull TextView confirm, @NonNull TextView description) {
        this.rootView = rootView;
        this.close = close;
        this.top = top;
        this.content = content;
        this.confirm = confirm;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and nothing attached.
     */
    @NonNull
    public static ChatPopPriPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPopPriPhotoBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachment off in the inflater, so a given parent only sets up the root's layout
        // params. Adding the root happens only in the branch below.
        View root = inflater.inflate(R.layout.chat_pop_pri_photo, parent, false);
        // Needs a non-null parent when true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPopPriPhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // The search order is iv_close, iv_top, rl_content, tv_confirm, tv_des. For example, if
        // rl_content is absent, the break leaves id at R.id.rl_content and the two text views are
        // never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView top = (ImageView) rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout content = (RelativeLayout) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirm = (TextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            // The id tv_des feeds the field named description, so a layout that renames this id
            // fails here.
            id = R.id.tv_des;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // Reached only once all five views are found. It throws a ClassCastException unless
            // the root is a LinearLayout.
            return new ChatPopPriPhotoBinding((LinearLayout) rootView, close, top, content, confirm,
                    description);
        }
        // Converts the id of the failed lookup into its package:type/entry name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
