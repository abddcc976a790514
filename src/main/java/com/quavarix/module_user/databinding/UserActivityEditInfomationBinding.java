/*
 * Binds the edit-profile layout: four EditTexts for nickname, signature, height and weight, and
 * three TextViews for gender and the centimetre and kilogram unit labels. inflate creates the tree
 * and then calls bind, which can also be used directly on an existing tree. bind resolves the
 * seven children by id in a fixed order and throws on the first one missing, so every field of a
 * constructed object is non-null and lies under rootView.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.user.Resources;

/**
 * 编辑资料 ViewBinding
 */
public final class UserActivityEditInfomationBinding implements ViewBinding {
    /**
     * Same view getRoot returns; must be a LinearLayout, since bind casts the root to that type.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText heightInput;

    @NonNull
    public final EditText nicknameInput;

    @NonNull
    public final EditText signInput;

    @NonNull
    public final EditText weightInput;

    @NonNull
    public final TextView cmLabel;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView kgLabel;

    public UserActivityEditInfomationBinding(@NonNull LinearLayout rootView,
            @NonNull EditText heightInput, @NonNull EditText nicknameInput,
            @NonNull EditText signInput, @NonNull EditText weightInput,
            @NonNull TextView cmLabel, @NonNull TextView genderLabel, @NonNull TextView kgLabel) {
        this.rootView = rootView;
        this.heightInput = heightInput;
        this.nicknameInput = nicknameInput;
        this.signInput = signInput;
        this.weightInput = weightInput;
        this.cmLabel = cmLabel;
        this.genderLabel = genderLabel;
        this.kgLabel = kgLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityEditInfomationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without any parent, so the root stays detached and has no layout parameters
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityEditInfomationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent but false, the inflater only uses the parent to build layout parameters
        // for the root; the optional attach follows.
        View root = inflater.inflate(Resources.Layout.user_activity_edit_infomation, parent,
                false);
        // True with a null parent throws NullPointerException at addView, so attachment needs a
        // real container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityEditInfomationBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks is et_height, et_nickname, et_sign, et_weight, tv_cm, tv_gender, tv_kg;
        // each sets id before searching, so a break reports the earliest missing view and skips
        // the remaining lookups.
        missingId:
        {
            id = Resources.Id.et_height;
            // findViewById searches the whole subtree under rootView; an id that matches a view of
            // a different class throws ClassCastException at this assignment rather than taking
            // the missing path.
            EditText heightInput = rootView.findViewById(id);
            if (heightInput == null) {
                break missingId;
            }

            id = Resources.Id.et_nickname;
            EditText nicknameInput = rootView.findViewById(id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = Resources.Id.et_sign;
            EditText signInput = rootView.findViewById(id);
            if (signInput == null) {
                break missingId;
            }

            id = Resources.Id.et_weight;
            EditText weightInput = rootView.findViewById(id);
            if (weightInput == null) {
                break missingId;
            }

            // The three labels are required just like the inputs; a layout that drops any of them
            // makes bind throw even if all four EditTexts exist.
            id = Resources.Id.tv_cm;
            TextView cmLabel = rootView.findViewById(id);
            if (cmLabel == null) {
                break missingId;
            }

            id = Resources.Id.tv_gender;
            TextView genderLabel = rootView.findViewById(id);
            if (genderLabel == null) {
                break missingId;
            }

            id = Resources.Id.tv_kg;
            TextView kgLabel = rootView.findViewById(id);
            if (kgLabel == null) {
                break missingId;
            }

            // Reached only when all seven views were found; a root other than LinearLayout throws
            // ClassCastException here.
            return new UserActivityEditInfomationBinding((LinearLayout) rootView, heightInput,
                    nicknameInput, signInput, weightInput, cmLabel, genderLabel, kgLabel);
        }
        // Resolves the id of the failed lookup to package:type/name form; a missing tv_kg, for
        // instance, produces a message ending in tv_kg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
