package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;

import com.quavarix.module_base.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.base.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AboutAppActivityTest {
    @Test
    public void theSixthTapWithoutADebugPageShowsTheBuildInfo() {
        // Checks the About screen's hidden tap counter. The version reads V1.0, five taps on the
        // root leave the app name as it is, and the sixth tap replaces it with
        // AppUtils.getBuildInfo for this activity.
        AboutAppActivity activity = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("V1.0", activity.binding.versionText.getText().toString());

        // Five taps stay below the threshold, so the name must still be unchanged afterwards.
        for (int i = 0; i < 5; i++) {
            AppHost.tap(activity.binding.getRoot());
        }
        assertEquals("Quavarix", activity.binding.appNameText.getText().toString());
        AppHost.tap(activity.binding.getRoot());
        assertEquals(AppUtils.getBuildInfo(activity), activity.binding.appNameText.getText().toString());
    }
}
