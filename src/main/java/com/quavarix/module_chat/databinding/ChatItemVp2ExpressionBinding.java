/*
 * Gives typed access to the single RecyclerView in the chat_item_vp2_expression layout, under a
 * LinearLayout root. The inflate overloads build that layout and pass the root to bind. bind finds
 * rv_expression and either returns the holder or throws with the missing id's resource name.
 */
package com.quavarix.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chat.module.res.R;

public final class ChatItemVp2ExpressionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView expression;

    /**
     * Keeps both references without checking them for null.
     */
    public ChatItemVp2ExpressionBinding(@NonNull LinearLayout rootView,
                                        @NonNull RecyclerView expression) {
        this.rootView = rootView;
        this.expression = expression;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatItemVp2ExpressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatItemVp2ExpressionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Leaves attachment to the inflater off, so a given parent only shapes the root's layout
        // params. Adding the root to the parent happens below, and only on request.
        View root = inflater.inflate(R.layout.chat_item_vp2_expression, parent, false);
        // A null parent with this flag set makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatItemVp2ExpressionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // With only one lookup, reaching the code after this block always means rv_expression was
        // not found under the root.
        missingId: {
            id = R.id.rv_expression;
            RecyclerView expression = (RecyclerView) rootView.findViewById(id);
            if (expression == null) {
                break missingId;
            }

            // Casts the root to LinearLayout and throws a ClassCastException if the layout's root
            // is another type.
            return new ChatItemVp2ExpressionBinding((LinearLayout) rootView, expression);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
