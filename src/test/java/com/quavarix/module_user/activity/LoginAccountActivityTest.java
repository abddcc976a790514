/*
 * Tests the account and password login screen. A saved account is prefilled after logout, and
 * blank fields are refused with toasts. A wrong password stores no user. The right password starts
 * MainActivity, finishes both sign-in screens and logs the NIM client in. logIn is the shared path
 * from SignInActivity through its account button to a submitted login.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.browser.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginAccountActivityTest {
    @Test
    public void theSavedAccountIsPrefilledAndAnEmptyFieldIsRefused() {
        UserSeed.signIn("10000001", "123456");
        // Logging out after the seed sign-in keeps the account and password saved, which the
        // screen then prefills.
        UserManager.getInstance().logout();
        LoginAccountActivity activity = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();

        assertEquals("10000001", activity.binding.accountNumberInput.getText().toString());
        assertEquals("123456", activity.binding.passwordInput.getText().toString());
        // A lone space is refused like an empty field, so whitespace alone does not count as a
        // password.
        activity.binding.passwordInput.setText(" ");
        AppHost.tap(activity.binding.loginButton);
        assertEquals(activity.getString(R.string.user_login_account_prompt_password), ShadowToast.getTextOfLatestToast());
        // With both fields now blank the account prompt is shown, so the account is checked before
        // the password.
        activity.binding.accountNumberInput.setText("");
        AppHost.tap(activity.binding.loginButton);
        assertEquals(activity.getString(R.string.user_login_account_prompt_account), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingIsStored() {
        LoginAccountActivity activity = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        activity.binding.accountNumberInput.setText("10000001");
        // 654321 is the VIP seed account's password, not this account's, so the backend rejects
        // it.
        activity.binding.passwordInput.setText("654321");

        AppHost.tap(activity.binding.loginButton);

        assertEquals(activity.getString(R.string.user_login_account_prompt_login_failed), ShadowToast.getTextOfLatestToast());
        // The failed login must leave UserManager with no logged-in user.
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** From the sign-in screen, the account button, then the account and password entered and the login tapped. */
    static LoginAccountActivity logIn(SignInActivity signIn, String account, String password) throws Exception {
        AppHost.tap(signIn.binding.btnAccount);
        LoginAccountActivity activity = (LoginAccountActivity) AppHost.open(AppHost.nextStarted());
        activity.binding.accountNumberInput.setText(account);
        activity.binding.passwordInput.setText(password);
        AppHost.tap(activity.binding.loginButton);
        return activity;
    }

    @Test
    public void theRightPasswordSignsInAndOpensMain() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();

        LoginAccountActivity activity = logIn(signIn, "10000007", "654321");

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // Both the sign-in screen and the login screen must finish once MainActivity starts.
        assertTrue(signIn.isFinishing() && activity.isFinishing());
        assertEquals("10000007", UserManager.getInstance().getAccount());
        // The login also signs in to NIM with the stored account, as the splash does for a stored
        // user.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }
}
