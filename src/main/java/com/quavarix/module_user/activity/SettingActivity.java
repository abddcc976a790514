/*
 * Settings screen that shows the app name with its version and routes taps on its rows to account
 * security, the about page, a rating dialog or a switch-user dialog whose confirmation logs the
 * current user out.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_user.databinding.UserActivitySettingBinding;
import com.quavarix.module_user.dialog.RateUSDialog;
import com.quavarix.module_user.dialog.SwitchUserDialog;

import app.core.base.util.AppUtils;
import app.core.base.util.ClickUtils;
import app.browser.UserManager;
import app.user.Resources;

/**
 * Setting activity:
 * 1. display the app version;
 * 2. open account security, about, rating and user switching.
 */
public class SettingActivity extends BaseActivity<UserActivitySettingBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(Resources.Strings.Setting));
        showAppVersion();
    }

    @Override
    public UserActivitySettingBinding createBinding() {
        return UserActivitySettingBinding.inflate(getLayoutInflater());
    }

    public void onBtnClick(View view) {
        // Taps in quick succession are ignored, so a double tap cannot open two screens or two
        // dialogs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == Resources.Id.tv_account) {
            AccountSecurityActivity.launch(SettingActivity.this);
        } else if (view.getId() == Resources.Id.tv_about) {
            AboutAppActivity.launch(SettingActivity.this);
        } else if (view.getId() == Resources.Id.tv_rate_us) {
            // Each tap builds a new dialog, and the tag names it in the fragment manager.
            RateUSDialog dialog = new RateUSDialog();
            dialog.show(getSupportFragmentManager(), "rateUSDialog");
        } else if (view.getId() == Resources.Id.tv_switch) {
            SwitchUserDialog dialog = new SwitchUserDialog();
            // Switching user logs out the current one.
            dialog.setListener(() -> UserManager.getInstance().logout(SettingActivity.this));
            dialog.show(getSupportFragmentManager(), "switchUserDialog");
        }
    }

    private void showAppVersion() {
        // Text is the app name, a space, "V" and the version name, so version name 2.3.1 puts "
        // V2.3.1" after the name.
        binding.tvAppName.setText(getResources().getString(Resources.Strings.flipped_app_name) + " V" + AppUtils.getVersionName(this));
    }

    /**
     * Plain start with no extras, since the screen reads none.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
