/*
 * Checks the visitors list for a non-VIP and a VIP account. visitors() signs in, opens
 * VisitorsActivity and lays out its list. A non-VIP sees the first three visitors, and the rest
 * carry an unlock overlay leading to the VIP store. A VIP sees all rows without the unlock banner.
 */
package com.quavarix.module_user.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_user.MeHost;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.user.Resources;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class VisitorsActivityTest {
    /**
     * Laying the list out at 1080 by 4000 creates a row for each visitor, so the child counts
     * match the server's data.
     */
    private static RecyclerView visitors(String account, String password) throws Exception {
        UserSeed.signIn(account, password);
        VisitorsActivity screen = (VisitorsActivity) AppHost.open(new Intent(MyApplication.getContext(), VisitorsActivity.class));
        RecyclerView list = screen.binding.visitors;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void aNonVipSeesThreeVisitorsAndTheRestLeadToTheVipStore() throws Exception {
        RecyclerView list = visitors(MeHost.USER, MeHost.USER_PASSWORD);

        // Rows 0 to 2 hide the ll_unlock overlay and rows 3 and 4 show it.
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, list.getChildAt(i).findViewById(Resources.Id.ll_unlock).getVisibility());
        }
        // An unlocked row opens the profile for its user id ("u10003" for row 0), while a locked
        // row (row 3) goes to the VIP store.
        list.getChildAt(0).performClick();
        Intent detail = AppHost.nextStarted();
        assertEquals("u10003", detail.getStringExtra("userStringId"));
        list.getChildAt(3).performClick();
        assertEquals(MeHost.VIP_STORE, AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aVipSeesEveryVisitorWithTheirDetails() throws Exception {
        ChatBackend.setPaidVip(MeHost.VIP);
        RecyclerView list = visitors(MeHost.VIP, MeHost.VIP_PASSWORD);

        assertEquals(4, list.getChildCount());
        // The unlock banner sits beside the list in its parent and stays hidden for a VIP.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(Resources.Id.tv_unlock_vip).getVisibility());
        View sari = list.getChildAt(1);
        assertEquals("Sari", ((android.widget.TextView) sari.findViewById(Resources.Id.tv_nickname)).getText().toString());
    }
}
