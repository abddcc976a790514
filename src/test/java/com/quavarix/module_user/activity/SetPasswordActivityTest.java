/*
 * Exercises the change-password mode of SetPasswordActivity. change() starts the screen with the
 * change type extra, and save() fills the three fields, taps the title bar's right button and
 * returns the latest toast text. One test walks through each refusal in order; the other shows
 * that a successful change signs the user out.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_main.R;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.browser.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {
    /**
     * Building the screen through Robolectric with this intent runs its setup, so fields are
     * prefilled before any test reads them.
     */
    private static SetPasswordActivity change() {
        Intent intent = new Intent().putExtra(SetPasswordActivity.EXTRA_TYPE, SetPasswordActivity.TYPE_CHANGE_PASSWORD);
        return Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
    }

    /**
     * ShadowToast keeps the most recent toast, so an attempt that shows none would return the
     * previous attempt's text.
     */
    private static String save(SetPasswordActivity activity, String current, String password, String again) {
        activity.binding.etCurrentPassword.setText(current);
        activity.binding.etNewPassword.setText(password);
        activity.binding.etAgainPassword.setText(again);
        AppHost.tap(activity.getTitleBar().getRightImgBtn());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void badInputIsRefusedWithItsPromptAndTheServersAnswerIsShown() {
        UserSeed.signIn("10000001", "123456");
        SetPasswordActivity activity = change();

        // The current-password field comes prefilled with the password the user signed in with.
        assertEquals("123456", activity.binding.etCurrentPassword.getText().toString());
        // Each attempt is refused for its own reason: empty current password, a 5-character new
        // password ("abcde") where "abcdef" passes, mismatched repeats, and finally a wrong
        // current password that reaches the server, whose message is shown as is.
        assertEquals(activity.getString(R.string.hint_input_current_password), save(activity, "", "abcdef", "abcdef"));
        assertEquals(activity.getString(R.string.hint_follow_rule), save(activity, "123456", "abcde", "abcde"));
        assertEquals(activity.getString(R.string.hint_not_the_same_password), save(activity, "123456", "abcdef", "abcdeg"));
        assertEquals("The current password is wrong", save(activity, "999999", "abcdef", "abcdef"));
        // None of the refusals closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aChangedPasswordEndsTheSessionAndReturnsToSignIn() {
        UserSeed.signIn("10000001", "123456");
        SetPasswordActivity activity = change();

        // A valid change finishes the screen, logs out and starts SignInActivity. The new password
        // then works for signing in.
        save(activity, "123456", "abcdef", "abcdef");

        assertTrue(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(SignInActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals("10000001", UserSeed.signIn("10000001", "abcdef").getOwner().getPhone());
    }
}
