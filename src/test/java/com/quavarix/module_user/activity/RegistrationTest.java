/*
 * Drives the registration screens end to end under Robolectric, using the AppHost helpers to tap
 * views and to open each started intent as the next activity. A sign-in screen starts the flow.
 * The step screens pass the registering user along as a serialized Product extra, and the last
 * step starts MainActivity and finishes every screen before it. The Google path goes through
 * signInWithGoogle, which answers the screen's own request with a successful result. State kept
 * outside the activities, namely the UserManager singleton and the chat client's status, carries
 * across the steps of one test.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_user.MeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.browser.UserManager;
import app.remote.model.Product;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Settles before tapping, as SignInActivityTest's open does before the Google button reflects
     * the server's flags.
     */
    private static SignInActivity signInWithGoogle() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        AppHost.settle();
        AppHost.tap(signIn.binding.btnGoogle);
        // The intent the screen started for a result is handed back to it as the result data with
        // RESULT_OK, so the screen goes on as after a successful Google sign-in.
        Intent google = shadowOf(signIn).getNextStartedActivityForResult().intent;
        shadowOf(signIn).receiveResult(google, Activity.RESULT_OK, google);
        return signIn;
    }

    @Test
    public void quickRegistrationCreatesAnAccountAndOpensMain() throws Exception {
        // Quick registration skips the Google step, so a single continue tap on step 1 is enough
        // to create the account.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        AppHost.tap(signIn.binding.btnRegister);
        RegisterStep1Activity step1 = (RegisterStep1Activity) AppHost.open(AppHost.nextStarted());

        AppHost.tap(step1.binding.continueButton);

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // Both earlier screens must be finishing, so Back from main cannot return into the flow.
        assertTrue(signIn.isFinishing() && step1.isFinishing());
        // The new account starts with a score of 25, and the chat client is already logged in when
        // main opens.
        assertEquals(25, UserManager.getInstance().getCurrentUser().getScore());
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void aNewGoogleUserGivesGenderAgeAndPhotoThenReachesMainAndLaterSignsInStraightToIt() throws Exception {
        SignInActivity signIn = signInWithGoogle();

        RegisterStep1Activity step1 = (RegisterStep1Activity) AppHost.open(AppHost.nextStarted());
        // Choosing female shows up on the step-2 Product as owner intro "2", checked below.
        step1.binding.genderGroup.check(R.id.rb_gender_female);
        AppHost.tap(step1.binding.continueButton);
        Intent toStep2 = AppHost.nextStarted();
        // The "loginResponse" extra carries the Product whose owner holds the data being
        // registered.
        Product registering = (Product) toStep2.getSerializableExtra("loginResponse");
        assertEquals("2", registering.getOwner().getIntro());
        assertEquals(25, registering.getOwner().getScore());

        RegisterStep2Activity step2 = (RegisterStep2Activity) AppHost.open(toStep2);
        // The step-2 description is the format string filled with the owner's phone, so the two
        // must match exactly.
        assertEquals(step2.getString(R.string.user_register_step_2_desc_param, registering.getOwner().getPhone()), step2.binding.tvDesc.getText().toString());
        // Storage permission is granted before the photo tap, as every picture-picking test here
        // does before MeHost.pickPicture.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.tap(step2.binding.ivPhoto);
        MeHost.pickPicture(step2);
        AppHost.tap(step2.binding.btnContinue);

        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(signIn.isFinishing() && step1.isFinishing() && step2.isFinishing());
        // The picked picture becomes the user's avatar, whose path ends in ".png".
        assertTrue(UserManager.getInstance().getCurrentUser().getAvatar().endsWith(".png"));
        assertEquals("2", UserManager.getInstance().getCurrentUser().getIntro());

        // Second half: after logout, the same Google sign-in now finds an existing account and
        // starts MainActivity directly, skipping registration. The stored account equals the phone
        // given during registration.
        UserManager.getInstance().logout();
        signInWithGoogle();
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertEquals(registering.getOwner().getPhone(), UserManager.getInstance().getAccount());
    }
}
