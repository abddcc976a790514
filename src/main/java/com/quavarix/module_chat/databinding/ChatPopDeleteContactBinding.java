/*
 * Holds the two AppCompatTextView children of the chat_pop_delete_contact layout under a
 * FrameLayout root. One of the inflate overloads builds the layout and passes the root to bind.
 * bind looks up tv_cancel and then tv_confirm, and either returns the holder or throws naming the
 * first view that is absent.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import chat.module.res.R;

public final class ChatPopDeleteContactBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView cancel;

    @NonNull
    public final AppCompatTextView confirm;

    /**
     * Keeps both text views as given, without null checks.
     */
    public ChatPopDeleteContactBinding(@NonNull FrameLayout rootView,
                                       @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView confirm) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatPopDeleteContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatPopDeleteContactBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left false in the inflater, so the parent only supplies layout params. The
        // addView below adds the root when asked.
        View root = inflater.inflate(R.layout.chat_pop_delete_contact, parent, false);
        // A null parent with attachment requested makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatPopDeleteContactBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Both finds must succeed in order. If tv_cancel is missing, tv_confirm is never searched
        // and id stays R.id.tv_cancel.
        missingId: {
            id = R.id.tv_cancel;
            AppCompatTextView cancel = (AppCompatTextView) rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView confirm = (AppCompatTextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            // Casts the root to FrameLayout and throws a ClassCastException for any other root
            // type.
            return new ChatPopDeleteContactBinding((FrameLayout) rootView, cancel, confirm);
        }
        // Turns the failing id into its resource entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
