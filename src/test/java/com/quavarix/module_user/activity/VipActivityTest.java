/*
 * Tests the VIP store page opened through its route, with every test signed in first by the
 * @Before method. The page lists the server's goods, and choosing one opens PayActivity with that
 * item as JSON. Leaving the page first shows the VIP intercept dialog, where one button keeps the
 * user on the page and another closes it.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.Store;
import com.quavarix.module_user.UserSeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.remote.model.ItemDetail;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    @Before
    public void signIn() {
        UserSeed.signIn("10000001", "123456");
    }

    @Test
    public void vipPageListsTheServersGoodsAndOpensPayWithTheChosenOne() throws Exception {
        VipActivity vip = (VipActivity) Store.route("/user/login/vip/activity");
        assertTrue(AppHost.visibleText(vip).containsAll(List.of("VIP 1 month", "$8.99", "VIP 3 months", "Popular")));

        // Selecting the first goods item and unlocking starts PayActivity; its "goods" extra
        // parses back to the item with id "vip_month".
        Store.tap(vip.binding.goods, 0);
        vip.binding.unlockVip.performClick();
        Intent pay = AppHost.nextStarted();

        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("vip_month", new Gson().fromJson(pay.getStringExtra("goods"), ItemDetail.class).id);
    }

    @Test
    public void leavingTheVipPageAsksFirstStayKeepsItCloseLeaves() throws Exception {
        VipActivity vip = (VipActivity) Store.route("/user/login/vip/activity");

        // The first back press only shows the intercept dialog with its hint.
        Store.back(vip);
        assertEquals("VIP lets you say hi without limits. Leave anyway?", vip.vipInterceptDialog.binding.tvHint.getText().toString());
        vip.vipInterceptDialog.binding.tvAgain.performClick();
        // Settling completes the dialog's dismissal, so isAdded is false and the page stays open.
        AppHost.settle();
        assertFalse(vip.vipInterceptDialog.isAdded());
        assertFalse(vip.isFinishing());

        // A second back press shows the dialog again, and closing it finishes the page.
        Store.back(vip);
        vip.vipInterceptDialog.binding.ivClose.performClick();
        assertTrue(vip.isFinishing());
    }
}
