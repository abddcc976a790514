/*
 * Tests the settings screen's two dialogs, both found by fragment tag after tapping their entry.
 * Switching user signs out of both the app and the chat client, finishes settings and starts
 * SignInActivity, where another account can sign in again. Rating goes through rate(), which picks
 * a star count and returns whatever activity was started, if any.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_user.dialog.RateUSDialog;
import com.quavarix.module_user.dialog.SwitchUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void switchingUserLogsOutOfAppAndChatAndClosesEveryScreenForSignIn() throws Exception {
        // Opening messages signs in and brings the chat client online, so the later check that it
        // is no longer LOGINED means something.
        ChatTests.openMessages("10000001", "123456");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Quavarix V1.0", activity.binding.tvAppName.getText().toString());

        AppHost.tap(activity.binding.tvSwitch);
        SwitchUserDialog dialog = (SwitchUserDialog) activity.getSupportFragmentManager().findFragmentByTag("switchUserDialog");
        AppHost.tap(dialog.binding.tvSwitch);

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNotEquals(StatusCode.LOGINED, NIMClient.getStatus());
        Intent signInScreen = AppHost.nextStarted();
        assertEquals(SignInActivity.class.getName(), signInScreen.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Signing in as a different account on the started screen brings the chat client back to
        // LOGINED.
        LoginAccountActivityTest.logIn((SignInActivity) AppHost.open(signInScreen), "10000007", "654321");
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void onlyARatingAboveThreeOpensTheStoreListing() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Builds the store intent that a high rating is expected to start and registers a Play
        // Store activity for it, so it resolves in the test's package manager.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())).setPackage("com.android.vending");
        ResolveInfo playStore = new ResolveInfo();
        playStore.activityInfo = new ActivityInfo();
        playStore.activityInfo.packageName = "com.android.vending";
        playStore.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, playStore);

        // Three stars start nothing, so the next started intent is null; four stars open the
        // listing for this package.
        assertEquals(null, rate(activity, 3));
        assertEquals(store.getData(), rate(activity, 4).getData());
    }

    /**
     * Returns the next started intent after submitting, or null if submitting started nothing.
     */
    private static Intent rate(SettingActivity activity, int stars) {
        AppHost.tap(activity.binding.tvRateUs);
        RateUSDialog dialog = (RateUSDialog) activity.getSupportFragmentManager().findFragmentByTag("rateUSDialog");
        // A RecyclerView only creates child rows when laid out, so without measure and layout
        // getChildAt would return null; a star count of 4 taps the child at index 3.
        dialog.binding.rvRate.measure(0, 0);
        dialog.binding.rvRate.layout(0, 0, 1000, 200);
        AppHost.tap(dialog.binding.rvRate.getChildAt(stars - 1));
        AppHost.tap(dialog.binding.tvSubmit);
        return AppHost.nextStarted();
    }
}
