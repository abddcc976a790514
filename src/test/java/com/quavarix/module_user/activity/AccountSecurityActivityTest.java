/*
 * Walks the account security screen for a user who signed in only with Facebook. The phone shows
 * as the account, and unlinking the only sign-in is refused with a hint toast. Linking Google
 * through a faked activity result then lets Facebook be unlinked. Finally the password row opens
 * SetPasswordActivity in set mode.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_main.R;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {
    @Test
    public void theOnlySignInCannotBeUnlinkedUntilGoogleIsLinked() {
        String phone = UserSeed.signInWithFacebook("200000000000001").getOwner().getPhone();
        AccountSecurityActivity activity = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        // settle lets the screen's pending loading finish after setup, before the bindings are
        // read.
        AppHost.settle();

        assertEquals(phone, activity.binding.accountText.getText().toString());
        assertEquals(activity.getString(R.string.user_Unlink), activity.binding.linkFacebookText.getText().toString());
        AppHost.tap(activity.binding.linkFacebookText);
        assertEquals(activity.getString(R.string.unbind_failed_hint), ShadowToast.getTextOfLatestToast());

        AppHost.tap(activity.binding.linkGoogleText);
        Intent google = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The Google intent is handed back as its own result with RESULT_OK; the test expects the
        // screen to treat this as a finished link and then show Unlink.
        shadowOf(activity).receiveResult(google, Activity.RESULT_OK, google);
        AppHost.settle();
        assertEquals(activity.getString(R.string.user_Unlink), activity.binding.linkGoogleText.getText().toString());
        AppHost.tap(activity.binding.linkFacebookText);
        // With Google linked, Facebook is no longer the only sign-in, so the same tap that failed
        // before now unlinks it and the row offers Link.
        assertEquals(activity.getString(R.string.user_Link), activity.binding.linkFacebookText.getText().toString());

        AppHost.tap(activity.binding.modifyPasswordLayout);
        assertEquals(SetPasswordActivity.TYPE_SET_PASSWORD, AppHost.nextStarted().getIntExtra(SetPasswordActivity.EXTRA_TYPE, 0));
    }
}
