/*
 * Checks two sign-in routing rules. A route built with isLogin true sends a guest to
 * SignInActivity and starts nothing else. Navigating to the sign-in path logs the current user out
 * and starts SignInActivity with both the clear-top and reorder-to-front flags.
 */
package com.quavarix.module_common.route.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.browser.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SignInRoutingTest {
    private static final String SIGN_IN = SignInActivity.class.getName();

    @Test
    public void aPageThatNeedsASignedInUserSendsAGuestToSignIn() {
        ARouter.getInstance().build("/user/login/account/activity").withBoolean("isLogin", true).navigation(MyApplication.getInstance());

        assertEquals(SIGN_IN, AppHost.nextStarted().getComponent().getClassName());
        // A second nextStarted returning null shows the guarded page itself was never started.
        assertEquals(null, AppHost.nextStarted());
    }

    @Test
    public void goingToSignInLogsOutAndBringsItToTheFront() {
        UserSeed.signIn("10000001", "123456");

        ARouter.getInstance().build("/user/sign_in/activity").navigation(MyApplication.getInstance());
        Intent signIn = AppHost.nextStarted();

        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(SIGN_IN, signIn.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT;
        // Masking keeps only these two bits, so the result equals the mask only when both are set,
        // whatever other flags the intent carries.
        assertEquals(flags, signIn.getFlags() & flags);
    }
}
