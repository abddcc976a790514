/*
 * Wraps the chat_layout_call layout, whose RelativeLayout root has no child referenced by id.
 * inflate builds the layout and bind only checks for null and casts the root.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.module.res.R;

public final class ChatLayoutCallBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ChatLayoutCallBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLayoutCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutCallBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only gives the root its layout params. The
        // addView below attaches it when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_layout_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatLayoutCallBinding bind(@NonNull View rootView) {
        // This null check is the only validation, since there are no child lookups to fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the layout's root is not a RelativeLayout.
        return new ChatLayoutCallBinding((RelativeLayout) rootView);
    }
}
