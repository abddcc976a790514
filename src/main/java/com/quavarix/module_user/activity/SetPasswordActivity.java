/*
 * Screen for setting a first password or changing the current one, chosen by the int "type" extra
 * that the two static starters put on the intent. The type decides whether the current-password
 * field is shown and prefilled from the saved password, and which request the title-bar save
 * action sends. Save validates locally, disables the save button and sends the request. The shared
 * requestCallback re-enables the button and hides loading, and on success it clears the session
 * token and logs the user out.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_base.view.SuperActionBar;
import com.quavarix.module_user.databinding.UserActivitySetPasswordBinding;

import app.core.base.ui.toast.ToastUtils;
import app.core.common.callback.Callback;
import app.api.model.request.TokenRequest;
import app.response.BasicResponse;
import app.browser.UserManager;
import app.user.Resources;
import app.api.service.ServiceApi;

import retrofit2.Response;

/**
 * Activity for user to set or change password.
 */
public class SetPasswordActivity extends BaseActivity<UserActivitySetPasswordBinding> {
    public static final int TYPE_SET_PASSWORD = 1;
    public static final int TYPE_CHANGE_PASSWORD = 2;
    public static final String EXTRA_TYPE = "type";
    /**
     * Any value other than TYPE_SET_PASSWORD gets the change-password title, field and request.
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to change mode.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_CHANGE_PASSWORD);
        getTitleBar().setRightAction(getResources().getString(type == TYPE_SET_PASSWORD ?
                        Resources.Strings.Set_password : Resources.Strings.user_Change_password),
                Resources.Drawable.user_save_icon, new SuperActionBar.ActionBarClickListener() {
                    @Override
                    public void onClick(View v) {
                        save();
                    }
                });

        if (type == TYPE_SET_PASSWORD) {
            binding.tvCurrentPassword.setVisibility(View.GONE);
            binding.etCurrentPassword.setVisibility(View.GONE);
        } else {
            binding.tvCurrentPassword.setVisibility(View.VISIBLE);
            binding.etCurrentPassword.setVisibility(View.VISIBLE);
            // Change mode prefills the current password from the saved one, so it need not be
            // retyped when one is saved.
            binding.etCurrentPassword.setText(UserManager.getInstance().getSavedPassword());
        }
    }

    @Override
    public UserActivitySetPasswordBinding createBinding() {
        return UserActivitySetPasswordBinding.inflate(getLayoutInflater());
    }

    public static void startChangePassword(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, SetPasswordActivity.TYPE_CHANGE_PASSWORD);
        context.startActivity(intent);
    }

    public static void startSetPassword(Context context) {
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, SetPasswordActivity.TYPE_SET_PASSWORD);
        context.startActivity(intent);
    }

    private void save() {
        if (validateInput()) {
            showLoading();
            // Save is made unclickable while the request runs so it cannot be sent twice; onFinish
            // makes it clickable again.
            getTitleBar().getRightImgBtn().setClickable(false);
            if (type == TYPE_SET_PASSWORD) {
                // Set mode sends only the new password, while change mode sends the current and
                // new passwords together.
                ServiceApi.deleteItem(this, new TokenRequest(binding.etNewPassword.getText().toString()), requestCallback);
            } else {
                ServiceApi.sendRemoveRequest(this, new TokenRequest(binding.etCurrentPassword.getText().toString(), binding.etNewPassword.getText().toString()), requestCallback);
            }
        }
    }

    private boolean validateInput() {
        // Check the current password is input
        if (type == TYPE_CHANGE_PASSWORD && TextUtils.isEmpty(binding.etCurrentPassword.getText().toString())) {
            ToastUtils.info(SetPasswordActivity.this, getResources().getString(Resources.Strings.hint_input_current_password)).show();
            return false;
        }

        // Check is the new password input
        if (TextUtils.isEmpty(binding.etNewPassword.getText().toString())) {
            ToastUtils.info(SetPasswordActivity.this, getResources().getString(Resources.Strings.hint_input_new_password)).show();
            return false;
        }

        String password = binding.etNewPassword.getText().toString();
        // Accepted length is 6 to 15 characters inclusive, counted without trimming: 5 is
        // rejected, 15 passes and 16 is rejected.
        if (password.length() < 6 || password.length() > 15) {
            ToastUtils.info(SetPasswordActivity.this, getResources().getString(Resources.Strings.hint_follow_rule)).show();
            return false;
        }

        // Checks whether the repeated password is the same as the new password
        if (!binding.etAgainPassword.getText().toString().equals(binding.etNewPassword.getText().toString())) {
            ToastUtils.info(SetPasswordActivity.this, getResources().getString(Resources.Strings.hint_not_the_same_password)).show();
            return false;
        }

        return true;
    }

    /**
     * One callback serves both requests; it is built as a field initialiser, when this activity
     * object already exists to pass to Callback.
     */
    public Callback<BasicResponse<Void>> requestCallback = new Callback<BasicResponse<Void>>(this) {
        @Override
        public void onSuccess(Response<BasicResponse<Void>> response) {
            super.onSuccess(response);
            // After any success the user must sign in again: the screen closes, the stored session
            // token is blanked and logout runs.
            SetPasswordActivity.this.finish();
            UserManager.getInstance().setSessionToken("");
            UserManager.getInstance().logout(SetPasswordActivity.this);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            super.onError(errorCode, errorMessage);
            // Server error text is shown as it is, and the inputs stay for another attempt.
            ToastUtils.error(SetPasswordActivity.this, errorMessage).show();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            hideLoading();
            getTitleBar().getRightImgBtn().setClickable(true);
        }
    };
}
