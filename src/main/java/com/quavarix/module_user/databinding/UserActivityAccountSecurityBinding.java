/*
 * Gives typed access to the account-security layout: three clickable rows for Facebook, Google and
 * password change, plus four texts showing the account, both link states and the password entry.
 * inflate builds the tree and defers to bind, which finds all seven children by id in a fixed
 * order and raises an error naming the first that is missing. After construction every field is
 * non-null and refers to a view inside rootView, which getRoot hands back for the caller to
 * attach.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

/**
 * 账号安全 ViewBinding
 */
public final class UserActivityAccountSecurityBinding implements ViewBinding {
    /**
     * Same object getRoot returns; typed as LinearLayout because bind casts the inflated root to
     * that class.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout facebookLayout;

    @NonNull
    public final LinearLayout googleLayout;

    @NonNull
    public final LinearLayout modifyPasswordLayout;

    @NonNull
    public final TextView accountText;

    @NonNull
    public final TextView linkFacebookText;

    @NonNull
    public final TextView linkGoogleText;

    @NonNull
    public final TextView passwordText;

    public UserActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout facebookLayout, @NonNull LinearLayout googleLayout,
            @NonNull LinearLayout modifyPasswordLayout, @NonNull TextView accountText,
            @NonNull TextView linkFacebookText, @NonNull TextView linkGoogleText,
            @NonNull TextView passwordText) {
        this.rootView = rootView;
        this.facebookLayout = facebookLayout;
        this.googleLayout = googleLayout;
        this.modifyPasswordLayout = modifyPasswordLayout;
        this.accountText = accountText;
        this.linkFacebookText = linkFacebookText;
        this.linkGoogleText = linkGoogleText;
        this.passwordText = passwordText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and carries no container layout
        // parameters until the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout parameters; false
        // keeps the inflater from attaching, since that step is handled by the caller's flag
        // below.
        View root = inflater.inflate(Resources.Layout.user_activity_account_security, parent,
                false);
        // A true flag with a null parent fails at addView with NullPointerException, so callers
        // wanting attachment must supply a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityAccountSecurityBinding bind(@NonNull View rootView) {
        int id;
        // The checks run in field order, from ll_facebook through tv_password; each assigns id
        // first, so a break leaves id set to the first lookup that returned null, and later views
        // are never searched.
        missingId:
        {
            id = Resources.Id.ll_facebook;
            // findViewById searches rootView and all its descendants, so these rows may sit at any
            // depth in the layout; a view found under the right id but of another class throws
            // ClassCastException on this assignment instead of taking the missing-id path.
            LinearLayout facebookLayout = rootView.findViewById(id);
            if (facebookLayout == null) {
                break missingId;
            }

            id = Resources.Id.ll_google;
            LinearLayout googleLayout = rootView.findViewById(id);
            if (googleLayout == null) {
                break missingId;
            }

            id = Resources.Id.ll_modify_password;
            LinearLayout modifyPasswordLayout = rootView.findViewById(id);
            if (modifyPasswordLayout == null) {
                break missingId;
            }

            id = Resources.Id.tv_account;
            TextView accountText = rootView.findViewById(id);
            if (accountText == null) {
                break missingId;
            }

            id = Resources.Id.tv_link_facebook;
            TextView linkFacebookText = rootView.findViewById(id);
            if (linkFacebookText == null) {
                break missingId;
            }

            id = Resources.Id.tv_link_google;
            TextView linkGoogleText = rootView.findViewById(id);
            if (linkGoogleText == null) {
                break missingId;
            }

            id = Resources.Id.tv_password;
            TextView passwordText = rootView.findViewById(id);
            if (passwordText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new UserActivityAccountSecurityBinding((LinearLayout) rootView, facebookLayout,
                    googleLayout, modifyPasswordLayout, accountText, linkFacebookText,
                    linkGoogleText, passwordText);
        }
        // Converts the id left by the failed lookup into its package:type/name form; for instance
        // a missing tv_link_google yields a message ending in that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
