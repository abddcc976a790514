/*
 * Binds the account-login layout under a FrameLayout root, exposing the login button, account
 * number and password inputs, a back image and a title text. inflate builds the tree and defers to
 * bind, which can also wrap an existing tree. bind looks up the five children in a fixed order and
 * throws on the first absent id, so no field is ever null after construction.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

/**
 * 账号登录 ViewBinding
 */
public final class UserActivityLoginAccountBinding implements ViewBinding {
    /**
     * getRoot returns this; it is typed FrameLayout because bind casts the layout's root to that
     * class.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText accountNumberInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    public UserActivityLoginAccountBinding(@NonNull FrameLayout rootView,
            @NonNull Button loginButton, @NonNull EditText accountNumberInput,
            @NonNull EditText passwordInput, @NonNull ImageView backButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.accountNumberInput = accountNumberInput;
        this.passwordInput = passwordInput;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout parameters; the caller must place
        // it, typically through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout parameters for the root here; the false flag
        // defers attachment to the step below.
        View root = inflater.inflate(Resources.Layout.user_activity_login_account, parent, false);
        // addView on a null parent throws NullPointerException, so passing true requires a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityLoginAccountBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so after a break it names the first missing view;
        // if et_pwd is absent the error names it even though btn_login and et_account_number were
        // found.
        missingId:
        {
            id = Resources.Id.btn_login;
            // The lookup searches every descendant of rootView; a view with this id that is not a
            // Button throws ClassCastException on assignment instead of being reported missing.
            Button loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = Resources.Id.et_account_number;
            EditText accountNumberInput = rootView.findViewById(id);
            if (accountNumberInput == null) {
                break missingId;
            }

            id = Resources.Id.et_pwd;
            EditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }

            id = Resources.Id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = Resources.Id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached when all five lookups succeed; a root that is not a FrameLayout throws
            // ClassCastException at this cast.
            return new UserActivityLoginAccountBinding((FrameLayout) rootView, loginButton,
                    accountNumberInput, passwordInput, backButton, titleText);
        }
        // getResourceName renders the failing id as package:type/name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
