/*
 * Shows the current user's profile in editable fields and sends the edited values back through
 * ServiceApi.updateProfile. onCreate puts a save action in the title bar that calls saveInfo,
 * makes the two unit labels focus their inputs, and then fills the fields from UserManager's
 * current user. saveInfo builds a new UserProfile from the inputs and shows a loading indicator.
 * The request callback closes the screen on success or shows a toast on error, and hides the
 * loading indicator in onFinish.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_base.view.SuperActionBar;
import com.quavarix.module_user.databinding.UserActivityEditInfomationBinding;

import app.core.base.ui.toast.ToastUtils;
import app.response.BasicResponse;
import app.remote.model.UserProfile;
import app.core.common.callback.Callback;
import app.browser.UserManager;
import app.user.Resources;
import app.api.service.ServiceApi;

import retrofit2.Response;

public class EditInfoActivity extends BaseActivity<UserActivityEditInfomationBinding> {

    /**
     * A null profile closes the screen at once, so the fields are never filled with empty data.
     */
    private void showUserInfo(UserProfile userProfile) {
        if (userProfile == null) {
            finish();
            return;
        }
        binding.nicknameInput.setText(userProfile.getName());
        binding.signInput.setText(userProfile.getJob());
        // The numeric profile values appear as plain text, so a level of 170 shows as "170" in the
        // height input.
        binding.heightInput.setText(String.valueOf(userProfile.getLevel()));
        binding.weightInput.setText(String.valueOf(userProfile.getVisitCount()));

        // Female is shown only when intro is exactly "2". Any other value, null included, shows
        // Male, because TextUtils.equals accepts null.
        binding.genderLabel.setText(TextUtils.equals(userProfile.getIntro(), "2") ? Resources.Strings.Female : Resources.Strings.Male);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, EditInfoActivity.class);
        context.startActivity(starter);
    }

    private void saveInfo() {
        // Only name, job, level and visit count are set here, so this object carries just what the
        // four inputs hold.
        UserProfile userProfile = new UserProfile();
        userProfile.setName(binding.nicknameInput.getText().toString());
        userProfile.setJob(binding.signInput.getText().toString());

        String height = binding.heightInput.getText().toString();
        String weight = binding.weightInput.getText().toString();

        // An empty input is sent as 0, so a blank height gives level 0, and "175" gives 175.
        userProfile.setLevel(Integer.parseInt(TextUtils.isEmpty(height) ? "0" : height));
        userProfile.setVisitCount(Integer.parseInt(TextUtils.isEmpty(weight) ? "0" : weight));

        // The loading indicator is hidden in the callback's onFinish, whether the request succeeds
        // or fails.
        showLoading();

        ServiceApi.updateProfile(this, userProfile, new Callback<BasicResponse<Void>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> response) {
                super.onSuccess(response);
                EditInfoActivity.this.finish();
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // This default message is used for every error code except 45 and 46, which map to
                // their own prompts.
                int prompt = Resources.Strings.net_error_click_again;

                switch (code) {
                    case 45: // 不当昵称
                        prompt = Resources.Strings.Improper_Nickname;
                        break;
                    case 46: // 不当签名
                        prompt = Resources.Strings.Improper_Signature;
                        break;
                }

                ToastUtils.makeText(EditInfoActivity.this, EditInfoActivity.this.getResources().getString(prompt)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    private void focusAndShowKeyboard(EditText editText) {
        editText.requestFocus();
        // Putting the selection at the text length places the cursor after the existing value,
        // ready to append or delete.
        editText.setSelection(editText.getText().length());
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
    }

    @Override
    public UserActivityEditInfomationBinding createBinding() {
        return UserActivityEditInfomationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setRightAction(EditInfoActivity.this.getResources().getString(Resources.Strings.Edit_information), Resources.Drawables.user_save_icon, new SuperActionBar.ActionBarClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });

        binding.cmLabel.setOnClickListener(v -> {
            focusAndShowKeyboard(binding.heightInput);
        });

        binding.kgLabel.setOnClickListener(v -> {
            focusAndShowKeyboard(binding.weightInput);
        });

        // The fields are filled last, after the listeners are wired; a missing user finishes the
        // activity here.
        showUserInfo(UserManager.getInstance().getCurrentUser());
    }
}
