/*
 * Covers the diamond store opened through its route. The seed VIP account sees its balance and the
 * goods with their prices and labels. Tapping the third goods starts PayActivity with that goods
 * as JSON. Pressing back shows a leave prompt whose close button finishes the store.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.Store;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.remote.model.ItemDetail;

@RunWith(RobolectricTestRunner.class)
public class DiamondActivityTest {
    @Test
    public void diamondStoreShowsTheBalanceAndGoodsAndOpensPayWithTheTappedOne() throws Exception {
        UserSeed.signIn("10000007", "654321");
        DiamondActivity store = (DiamondActivity) Store.route("/user/login/diamond/activity");
        assertTrue(AppHost.visibleText(store).containsAll(List.of("500", "100", "$0.99", "2000", "Best value")));

        // Position 2 is the third goods; its id is read back by parsing the "goods" extra with
        // Gson into ItemDetail.
        Store.tap(store.binding.goodsList, 2);
        Intent pay = AppHost.nextStarted();

        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("diamond_2000", new Gson().fromJson(pay.getStringExtra("goods"), ItemDetail.class).id);
    }

    @Test
    public void leavingTheStoreAsksFirstAndCloseLeaves() throws Exception {
        UserSeed.signIn("10000001", "123456");
        DiamondActivity store = (DiamondActivity) Store.route("/user/login/diamond/activity");

        // Back does not close the store at once; it shows interceptDialog, and only that dialog's
        // close button finishes the activity.
        Store.back(store);
        assertEquals("Diamonds unlock video calls and gifts. Leave anyway?", store.interceptDialog.binding.tvHint.getText().toString());
        store.interceptDialog.binding.ivClose.performClick();

        assertTrue(store.isFinishing());
    }
}
