/*
 * Navigates to a route path that has no target in this build and checks that the fallback shows
 * the common_version_low_prompt string as the latest toast.
 */
package com.quavarix.module_common.route.service;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DegradeServiceImplTest {
    @Test
    public void aRouteThisVersionLacksAsksForAnUpdate() {
        ARouter.getInstance().build("/newer/feature/activity").navigation(MyApplication.getInstance());
        // Settling runs the posted work, so the toast exists before its text is read.
        AppHost.settle();

        assertEquals(MyApplication.getInstance().getString(R.string.common_version_low_prompt), ShadowToast.getTextOfLatestToast());
    }
}
