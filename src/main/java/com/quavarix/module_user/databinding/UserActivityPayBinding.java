/*
 * Binds the recharge layout: a close image, a loading EmptyView, a RelativeLayout container and a
 * RecyclerView of payment entries, all under a LinearLayout root. inflate builds the tree and
 * defers to bind, which can also be called directly. bind resolves the four children in a fixed
 * order and throws as soon as one id is missing, so each field of a constructed object is
 * non-null.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.EmptyView;

import app.user.Resources;

/**
 * 充值 ViewBinding
 */
public final class UserActivityPayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EmptyView loadingView;

    /**
     * A separate child found by the rl_container id; it is not the root, which getRoot returns
     * instead.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView payList;

    public UserActivityPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
            @NonNull EmptyView loadingView, @NonNull RelativeLayout container,
            @NonNull RecyclerView payList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.container = container;
        this.payList = payList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout parameters; the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if present, is used only to build the root's layout parameters; attaching is
        // left to the check below.
        View root = inflater.inflate(Resources.Layout.user_activity_pay, parent, false);
        // Passing true together with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityPayBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every search, so a break leaves it naming the first view not found;
        // if rl_container is missing, that id appears in the message and rv_pay is never searched.
        missingId:
        {
            id = Resources.Id.iv_close;
            // findViewById walks the whole subtree; a view with this id of another class throws
            // ClassCastException at assignment rather than counting as missing.
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = Resources.Id.loadingView;
            EmptyView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = Resources.Id.rl_container;
            RelativeLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = Resources.Id.rv_pay;
            RecyclerView payList = rootView.findViewById(id);
            if (payList == null) {
                break missingId;
            }

            // Runs only when all four views exist; the cast throws ClassCastException unless the
            // layout's root is a LinearLayout.
            return new UserActivityPayBinding((LinearLayout) rootView, closeButton, loadingView,
                    container, payList);
        }
        // getResourceName gives the failing id its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
