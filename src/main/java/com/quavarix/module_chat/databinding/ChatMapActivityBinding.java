/*
 * Holds the two id-bound children of the chat_map_activity layout, a FrameLayout and a
 * RoundImageView, under a RelativeLayout root. Inflating goes through one of the inflate overloads
 * and ends in bind. bind looks up fl_location and then iv_anchor, and throws naming the first one
 * that is absent.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.RoundImageView;

import chat.module.res.R;

public final class ChatMapActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout location;

    @NonNull
    public final RoundImageView anchor;

    /**
     * Stores the references as given, without null checks.
     */
    public ChatMapActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout location,
                                  @NonNull RoundImageView anchor) {
        this.rootView = rootView;
        this.location = location;
        this.anchor = anchor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMapActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false in this call, so the parent only provides layout params. The
        // root is added below when asked.
        View root = inflater.inflate(R.layout.chat_map_activity, parent, false);
        // Requesting attachment with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMapActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // If fl_location is found but iv_anchor is not, the break leaves id set to R.id.iv_anchor,
        // and the message names that entry.
        missingId: {
            id = R.id.fl_location;
            FrameLayout location = (FrameLayout) rootView.findViewById(id);
            if (location == null) {
                break missingId;
            }

            id = R.id.iv_anchor;
            RoundImageView anchor = (RoundImageView) rootView.findViewById(id);
            if (anchor == null) {
                break missingId;
            }

            // Runs only when both views exist. It requires a RelativeLayout root, or the cast
            // throws a ClassCastException.
            return new ChatMapActivityBinding((RelativeLayout) rootView, location, anchor);
        }
        // Turns the remaining id into its resource entry name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
