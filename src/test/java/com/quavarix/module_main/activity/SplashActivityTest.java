/*
 * Drives SplashActivity under Robolectric to check where it sends the user. With no stored login
 * it starts SignInActivity. After UserSeed.signIn has stored a backend login it starts
 * MainActivity, and the NIM client reports LOGINED. AppHost.nextStarted reads the intent the
 * splash started.
 */
package com.quavarix.module_main.activity;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void appStartsAndSplashRoutesToSignInWithoutStoredUser() {
        Postcard main = ARouter.getInstance().build("/main/activity");
        // completion fills the postcard's destination from ARouter's route table without
        // navigating, so the assertion checks the "/main/activity" mapping alone.
        LogisticsCenter.completion(main);
        assertEquals(MainActivity.class, main.getDestination());

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(SignInActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aStoredUserLogsInToImWithItsAccountAndTokenThenOpensMain() {
        // Stores the seed account's login the way the app stores it, so the splash finds a user as
        // soon as it is set up.
        UserSeed.signIn("10000001", "123456");

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }
}
