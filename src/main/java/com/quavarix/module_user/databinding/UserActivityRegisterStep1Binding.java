/*
 * Binds the first registration step layout: a continue button, a back image, an age
 * NumberPickerView, a gender RadioGroup with its female and male RadioButtons, and a login text,
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which also wraps trees
 * that already exist. bind looks up the seven children in a fixed order and throws on the first
 * absent id, so no field is null once an object is built.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import app.user.Resources;

/**
 * 注册第一步 ViewBinding
 */
public final class UserActivityRegisterStep1Binding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast requires the layout's root to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final NumberPickerView agePicker;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final RadioButton maleRadio;

    /**
     * Kept alongside femaleRadio and maleRadio so callers can read or listen to the group's
     * checked state as well as each button.
     */
    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final TextView loginText;

    public UserActivityRegisterStep1Binding(@NonNull LinearLayout rootView,
            @NonNull Button continueButton, @NonNull ImageView backButton,
            @NonNull NumberPickerView agePicker, @NonNull RadioButton femaleRadio,
            @NonNull RadioButton maleRadio, @NonNull RadioGroup genderGroup,
            @NonNull TextView loginText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.backButton = backButton;
        this.agePicker = agePicker;
        this.femaleRadio = femaleRadio;
        this.maleRadio = maleRadio;
        this.genderGroup = genderGroup;
        this.loginText = loginText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is detached and has no container layout parameters until the
        // caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lets the inflater build fitting layout parameters; the false flag leaves
        // attaching to the code below.
        View root = inflater.inflate(Resources.Layout.user_activity_register_step1, parent, false);
        // True with a null parent throws NullPointerException at addView, so attachment needs a
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityRegisterStep1Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run from btn_continue through tv_login; each sets id first, so a break leaves
        // the id of the earliest missing view and the rest are skipped.
        missingId:
        {
            id = Resources.Id.btn_continue;
            Button continueButton = rootView.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }

            id = Resources.Id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = Resources.Id.picker_age;
            // The type comes from the local variable, so a view under picker_age that is not a
            // NumberPickerView throws ClassCastException here instead of being reported missing.
            NumberPickerView agePicker = rootView.findViewById(id);
            if (agePicker == null) {
                break missingId;
            }

            id = Resources.Id.rb_gender_female;
            // Both radio buttons are searched from rootView rather than from genderGroup;
            // findViewById covers all descendants, so they are found wherever they sit in the
            // layout.
            RadioButton femaleRadio = rootView.findViewById(id);
            if (femaleRadio == null) {
                break missingId;
            }

            id = Resources.Id.rb_gender_male;
            RadioButton maleRadio = rootView.findViewById(id);
            if (maleRadio == null) {
                break missingId;
            }

            id = Resources.Id.rg_gender;
            RadioGroup genderGroup = rootView.findViewById(id);
            if (genderGroup == null) {
                break missingId;
            }

            id = Resources.Id.tv_login;
            TextView loginText = rootView.findViewById(id);
            if (loginText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; a non-LinearLayout root throws
            // ClassCastException at this cast.
            return new UserActivityRegisterStep1Binding((LinearLayout) rootView, continueButton,
                    backButton, agePicker, femaleRadio, maleRadio, genderGroup, loginText);
        }
        // Turns the id left by the failed lookup into package:type/name form; a missing rg_gender,
        // for example, produces a message naming rg_gender.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
