/*
 * Wraps the about-screen layout so callers reach its logo image, app name text and version text
 * through typed final fields instead of repeated lookups. An instance comes either from inflate,
 * which builds the view tree and passes it to bind, or from bind alone on a tree that is already
 * inflated. bind finds each child by id and stops at the first one missing, so a constructed
 * object never holds a null view.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

/**
 * 关于 ViewBinding
 */
public final class UserActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView versionText;

    public UserActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView logoView, @NonNull TextView appNameText,
            @NonNull TextView versionText) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.appNameText = appNameText;
        this.versionText = versionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is left detached and gets no layout parameters from a
        // container; the caller must attach getRoot() itself, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive the root's layout parameters from
        // that container without adding the view; attaching is done separately below.
        View root = inflater.inflate(Resources.Layout.user_activity_about, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its id into id before searching, so breaking out of this block
        // leaves id naming the first absent view; a layout lacking tv_apk_name reports that name
        // even though iv_logo was found.
        missingId:
        {
            id = Resources.Id.iv_logo;
            ImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = Resources.Id.tv_apk_name;
            TextView appNameText = rootView.findViewById(id);
            if (appNameText == null) {
                break missingId;
            }

            id = Resources.Id.tv_version;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new UserActivityAboutBinding((LinearLayout) rootView, logoView, appNameText,
                    versionText);
        }
        // getResourceName renders the numeric id in package:type/name form, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
