/*
 * Checks the received-gifts page. sendRoses makes the seed VIP account a paid VIP and sends roses
 * through ApiClient. The test then signs in as the plain seed user and opens MyGiftActivity. Its
 * first page must be the received-gifts fragment, whose first grid cell shows the count, name and
 * value with the empty view hidden.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_common.api.ApiClient;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.fragment.MyGiftFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.api.model.account.AccountCredential;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.response.session.ArticleDetail;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {
    private static void sendRoses(int count) {
        ChatBackend.setPaidVip(MeHost.VIP);
        UserSeed.signIn(MeHost.VIP, MeHost.VIP_PASSWORD);
        AccountCredential rose = new AccountCredential();
        rose.secret = "u10001";
        rose.expiresAt = 1;
        for (int i = 0; i < count; i++) {
            ApiClient.sendGift(null, rose, new Callback<BasicResponse<ArticleDetail>>(MyApplication.getContext()));
            // Each send is settled before the next, so all gifts reach the backend before the
            // receiver signs in.
            AppHost.settle();
        }
    }

    @Test
    public void receivedGiftsShowWithTheirCount() throws Exception {
        sendRoses(2);
        UserSeed.signIn(MeHost.USER, MeHost.USER_PASSWORD);
        MyGiftActivity screen = (MyGiftActivity) AppHost.open(new Intent(MyApplication.getContext(), MyGiftActivity.class));

        List<androidx.fragment.app.Fragment> pages = screen.getSupportFragmentManager().getFragments();
        MyGiftFragment received = (MyGiftFragment) pages.get(0);
        assertEquals(MyGiftFragment.TYPE_RECEIVED, received.type);
        RecyclerView grid = received.binding.recyclerView;
        // The grid is measured and laid out by hand at 1080 by 1920 so it has child views to read.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        List<String> text = AppHost.visibleText(grid.getChildAt(0));
        // Two roses sent show as a single cell with the count x2, followed by the gift's name and
        // value.
        assertEquals(List.of("x2", "Rose", "10"), text);
        assertEquals(View.GONE, received.binding.emptyView.getVisibility());
    }
}
