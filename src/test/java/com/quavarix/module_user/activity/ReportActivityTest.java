/*
 * Checks that reporting a user from their profile goes through the profile's more menu to
 * ReportActivity. Submitting with no content is refused with a toast and stores nothing. A
 * filled-in report is recorded by the backend stub's reports list, and both screens then close.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @Test
    public void aReportFromAProfileNeedsItsTextThenReachesTheServerAndClosesTheProfile() throws Exception {
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserDetailActivity profile = UserDetailActivityTest.open("u10002");
        AppHost.tap(profile.getTitleBar().getRightImgBtn());
        AppHost.tap(profile.binding.llMorePopup.report);
        ReportActivity screen = (ReportActivity) AppHost.open(AppHost.nextStarted());

        // With nothing selected or typed, submit only shows the empty-content prompt; the empty
        // reports list proves no request went out.
        AppHost.tap(screen.binding.btnSubmit);
        assertEquals(screen.getString(app.user.Resources.Strings.user_report_content_empty_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.backend().reports.isEmpty());

        // Adapter position 2 is recorded as type "3", so the zero-based list position maps to a
        // one-based type.
        screen.adapter.selectPosition(2);
        screen.binding.etContent.setText("Asked me for money");
        AppHost.tap(screen.binding.ivPhoto);
        MeHost.pickPicture(screen);
        AppHost.tap(screen.binding.btnSubmit);

        // The first stored report holds the reported user's id, the chosen type, the typed text
        // and the values for the picked picture.
        Map<String, Object> report = BackendServer.backend().reports.get(0);
        assertEquals("u10002", report.get("userStringId"));
        assertEquals("3", report.get("type"));
        assertEquals("Asked me for money", report.get("content"));
        assertEquals(3, report.get("picture"));
        assertEquals("1", report.get("position"));
        // A successful report finishes the report screen and also the profile it came from.
        assertTrue(screen.isFinishing());
        assertTrue(profile.isFinishing());
    }
}
