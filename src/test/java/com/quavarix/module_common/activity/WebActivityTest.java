/*
 * Tests WebActivity opened through the ARouter path "/common/web/activity" with a url and an isPay
 * flag. The first test drives the chrome client by hand to check the progress bar and the title
 * bar's middle title. It then checks that the back key steps through web history rather than
 * finishing the activity. The second test checks that the "nativeApi" JavaScript bridge hands the
 * page the signed-in user's token. It also checks that a upi link is handed to another activity
 * while an ordinary page URL stays in the WebView.
 */
package com.quavarix.module_common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.tools.JsTools;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.browser.UserManager;
import app.config.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Lets ARouter start the route, then creates the activity from the very intent it started, so
     * the activity gets the same extras a real navigation passes.
     */
    private static WebActivity open(String url, boolean pay) throws Exception {
        ARouter.getInstance().build("/common/web/activity").withString("url", url).withBoolean("isPay", pay)
                .navigation(MyApplication.getContext());
        return (WebActivity) AppHost.open(AppHost.nextStarted());
    }

    @Test
    public void termsPageLoadsShowsProgressAndGoesBackThroughHistory() throws Exception {
        WebActivity web = open(AppConstants.termsUrl, false);
        assertEquals(AppConstants.termsUrl, shadowOf(web.webView).getLastLoadedUrl());

        web.chromeClient.onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        web.chromeClient.onReceivedTitle(web.webView, "Terms of use");
        assertEquals("Terms of use", web.getTitleBar().getMiddleTitle().getText().toString());

        // The engine records each page it has loaded.
        shadowOf(web.webView).pushEntryToHistory(AppConstants.termsUrl);
        web.webView.loadUrl(AppConstants.privacyUrl);
        shadowOf(web.webView).pushEntryToHistory(AppConstants.privacyUrl);
        // With two history entries pushed, back is expected to return the WebView to the terms
        // page, and the activity stays open.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFinishing());
        assertEquals(AppConstants.termsUrl, web.webView.getUrl());
    }

    @Test
    public void jsBridgeHandsThePageTheTokenAndOtherSchemesLeaveTheApp() throws Exception {
        UserSeed.signIn("10000001", "123456");
        WebActivity web = open(AppConstants.termsUrl, true);
        JsTools bridge = (JsTools) shadowOf(web.webView).getJavascriptInterface("nativeApi");
        assertNotNull(bridge.getToken());
        assertEquals(UserManager.getInstance().getToken(), bridge.getToken());

        // A true return means the WebView does not load the upi link itself; the intent the
        // activity started instead is read next and must carry the upi scheme.
        assertTrue(web.webClient.shouldOverrideUrlLoading(web.webView, "upi://pay?pa=shop@upi"));
        Intent upi = shadowOf(web).getNextStartedActivity();
        assertEquals("upi", upi.getData().getScheme());
        assertFalse(web.webClient.shouldOverrideUrlLoading(web.webView, AppConstants.privacyUrl));
    }
}
