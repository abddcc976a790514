/*
 * Runs purchases from the VIP and diamond stores through PayActivity with each channel in its
 * list: Google Play unpaid and paid, Paytm paid, and the web UPI route. The @Before step signs in
 * the seed user. payForVip opens the VIP page, stores it in vip and opens the pay sheet for the
 * first goods. Outcomes are read from tagged dialogs through dialogText and from the server
 * through vipOnServer.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.cloud.PlayUser;
import com.paytm.pgsdk.cloud.PaytmUser;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.activity.WebActivity;
import com.quavarix.module_common.dialog.UPIDialogFragment;
import com.quavarix.module_common.tools.JsTools;
import com.quavarix.module_user.Store;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.fragment.MineFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.browser.ItemLoader;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    /**
     * Positions of the pay channels in payList, in the order the tests tap them.
     */
    private static final int GOOGLE_PLAY = 0, PAYTM = 1, UPI = 2;

    /**
     * Set only through payForVip, so tests can check that the VIP page finished; openPaySheet
     * alone leaves it untouched.
     */
    private VipActivity vip;

    @Before
    public void signIn() {
        UserSeed.signIn("10000001", "123456");
    }

    /** The pay sheet for the VIP page's first goods (one month). */
    private PayActivity payForVip() throws Exception {
        return payForVip((VipActivity) Store.route("/user/login/vip/activity"));
    }

    private PayActivity payForVip(VipActivity vipPage) throws Exception {
        vip = vipPage;
        return openPaySheet(vipPage);
    }

    /** The pay sheet that the VIP page opens for its first goods. */
    public static PayActivity openPaySheet(VipActivity vipPage) throws Exception {
        // The goods must be selected before unlockVip is clicked, since that click starts the pay
        // screen the next line opens.
        Store.tap(vipPage.binding.goods, 0);
        vipPage.binding.unlockVip.performClick();
        return (PayActivity) AppHost.open(AppHost.nextStarted());
    }

    /** What the app reads as the VIP state: the server's answer through ItemLoader. */
    private static boolean vipOnServer() {
        // The callback is ignored: settle lets the load finish, and hasData is then read as the
        // server's VIP state.
        ItemLoader.getInstance().load(status -> {
        });
        AppHost.settle();
        return ItemLoader.getInstance().hasData();
    }

    private static String dialogText(PayActivity pay, String tag) {
        DialogFragment dialog = (DialogFragment) pay.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, so a missing dialog is named in the failure.
        assertNotNull(tag, dialog);
        // Joins the dialog's visible texts with spaces so one contains check can span separate
        // views.
        return String.join(" ", AppHost.visibleText(dialog));
    }

    @Test
    public void googlePlayLeftUnpaidEndsInTheErrorDialogAndGrantsNothing() throws Exception {
        PayActivity pay = payForVip();

        // No PlayUser.pays() was called, so the Play flow ends unpaid.
        Store.tap(pay.binding.payList, GOOGLE_PLAY);

        assertTrue(dialogText(pay, "buyErrorDialog").contains("Payment not completed"));
        // Even unpaid, a log under the tag FA must name goods_id=vip_month for the attempted
        // goods.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.contains("goods_id=vip_month")));
        assertFalse(vipOnServer());
    }

    @Test
    public void googlePlayPaidIsVerifiedAndTheServerGrantsVipThatTheMeTabShows() throws Exception {
        // PlayUser.pays makes the Play purchase succeed; the VIP page is reached from the Me tab's
        // card so that tab's VIP label can be checked afterwards.
        PlayUser.pays();
        AppHost.tap(MineFragmentTest.meTab().binding.vipCardText);
        PayActivity pay = payForVip((VipActivity) AppHost.open(AppHost.nextStarted()));

        Store.tap(pay.binding.payList, GOOGLE_PLAY);
        assertTrue(dialogText(pay, "buyVipSuccessDialog").contains("VIP for 1 month(s)"));

        ((DialogFragment) pay.getSupportFragmentManager().findFragmentByTag("buyVipSuccessDialog")).dismiss();
        // The success dialog is dismissed first; after settle, both the pay screen and the VIP
        // page must be finishing.
        AppHost.settle();
        assertTrue(pay.isFinishing());
        assertTrue(vip.isFinishing());
        assertEquals(View.VISIBLE, MineFragmentTest.meTab().binding.vipLabelIcon.getVisibility());
    }

    @Test
    public void diamondsPaidOnGooglePlayShowTheDiamondsAddedAndTheNewBalance() throws Exception {
        // A starting balance of 120 plus the 560 diamonds of the second goods gives the expected
        // 680.
        ChatBackend.setDiamonds("10000001", 120);
        PlayUser.pays();
        DiamondActivity store = (DiamondActivity) Store.route("/user/login/diamond/activity");
        Store.tap(store.binding.goodsList, 1);
        PayActivity pay = (PayActivity) AppHost.open(AppHost.nextStarted());

        Store.tap(pay.binding.payList, GOOGLE_PLAY);

        String text = dialogText(pay, "buyDiamondSuccessDialog");
        assertTrue(text, text.contains("You got 560 diamonds") && text.contains("Current diamonds: 680"));
    }

    @Test
    public void paytmPaidClosesTheStoreAndTheServerGrantsVip() throws Exception {
        PaytmUser.pays();
        PayActivity pay = payForVip();

        Store.tap(pay.binding.payList, PAYTM);

        // A paid Paytm flow must finish both screens, and the server must then report VIP.
        assertTrue(pay.isFinishing());
        assertTrue(vip.isFinishing());
        assertTrue(vipOnServer());
    }

    @Test
    public void webPaymentOpensThePayPageWhoseUpiButtonOffersTheOtherUpiApps() throws Exception {
        ResolveInfo upiApp = new ResolveInfo();
        upiApp.activityInfo = new ActivityInfo();
        upiApp.activityInfo.packageName = "in.bank.upi";
        upiApp.activityInfo.name = "in.bank.upi.Pay";
        shadowOf(MyApplication.getInstance().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), upiApp);
        shadowOf(MyApplication.getInstance()).checkActivities(true); // no browser on this device
        PayActivity pay = payForVip();

        Store.tap(pay.binding.payList, UPI);
        // Checking is turned off again so the activities started later in the test are recorded
        // without needing a resolver.
        shadowOf(MyApplication.getInstance()).checkActivities(false);
        WebActivity web = (WebActivity) AppHost.open(AppHost.nextStarted());
        assertTrue(web.payMode);
        ((JsTools) shadowOf(web.webView).getJavascriptInterface("nativeApi")).otherUpi(); // the page's UPI button
        AppHost.settle();
        UPIDialogFragment chooser = (UPIDialogFragment) web.getSupportFragmentManager().getFragments().get(0);
        // The chooser is the web screen's first fragment; Store.layout sizes its content so the
        // UPI list has rows to tap.
        Store.layout(chooser);
        Store.tap(chooser.binding.rvUpi, 0);

        Intent upi = shadowOf(web).getNextStartedActivity();
        assertEquals("in.bank.upi", upi.getPackage());
        assertTrue(upi.getDataString().startsWith("upi://pay?pa="));
        assertFalse(vipOnServer());
    }
}
