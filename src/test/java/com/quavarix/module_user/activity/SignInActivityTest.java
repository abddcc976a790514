/*
 * Checks the sign-in screen after its startup work has settled. The Facebook and Google buttons
 * become visible from server flags. The terms and privacy links open WebActivity with the matching
 * URL. A first-time Facebook sign-in goes on to registration step 1.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_common.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppConstants;
import app.remote.model.Product;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * Settling lets the screen finish its startup requests before any test looks at the buttons.
     */
    private static SignInActivity open() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        AppHost.settle();
        return activity;
    }

    @Test
    public void theServersFlagsShowFacebookAndGoogle() {
        SignInActivity activity = open();

        assertEquals(View.VISIBLE, activity.binding.btnFacebook.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.btnGoogle.getVisibility());
    }

    @Test
    public void theTermsAndPrivacyLinksOpenTheWebPage() {
        SignInActivity activity = open();

        // Link index 0 is the terms link and index 1 the privacy link; each starts WebActivity
        // with the URL in the "url" extra.
        activity.binding.tvDesc.listener.onLinkClick(0);
        Intent terms = AppHost.nextStarted();
        assertEquals(WebActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(AppConstants.termsUrl, terms.getStringExtra("url"));
        activity.binding.tvDesc.listener.onLinkClick(1);
        assertEquals(AppConstants.privacyUrl, AppHost.nextStarted().getStringExtra("url"));
    }

    @Test
    public void aNewFacebookUserIsSentToRegistration() {
        SignInActivity activity = open();

        AppHost.tap(activity.binding.btnFacebook);
        // As in RegistrationTest, the login intent is returned as its own successful result.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, login);
        Intent next = AppHost.nextStarted();

        assertEquals(RegisterStep1Activity.class.getName(), next.getComponent().getClassName());
        // The Product handed to step 1 has isFavorite false for this new user.
        assertFalse(((Product) next.getSerializableExtra("loginResponse")).isFavorite());
    }
}
