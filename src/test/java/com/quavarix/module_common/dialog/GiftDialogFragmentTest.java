/*
 * Tests GiftDialogFragment opened for user u10002 by a sender who holds 120 diamonds. The helper
 * pick seeds that balance and signs in, then shows the dialog on the shared Host activity. It taps
 * one gift cell in the pager's current page and presses give. One test expects the diamond store
 * to start with nothing delivered; the other expects exactly one gift handed to the send listener.
 * In both cases the dialog must no longer be added.
 */
package com.quavarix.module_common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.Store;
import com.quavarix.module_user.UserSeed;
import com.quavarix.module_user.activity.DiamondActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.response.session.ArticleDetail;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class GiftDialogFragmentTest {
    /**
     * Adapter positions on the first gift page: ROSE fits within the 120-diamond balance and CAR
     * exceeds it, as the two tests expect.
     */
    private static final int ROSE = 0, CAR = 3;
    /**
     * Gifts passed to the send listener; stays empty when the balance check sends the user to the
     * store instead.
     */
    private final List<ArticleDetail> delivered = new ArrayList<>();

    /** The gift picker for user u10002, as a profile page opens it, for 10000001 with 120 diamonds. */
    private GiftDialogFragment pick(int gift) {
        ChatBackend.setDiamonds("10000001", 120);
        UserSeed.signIn("10000001", "123456");
        FragmentActivity host = Robolectric.buildActivity(CommonDialogFragmentTest.Host.class).setup().get();
        GiftDialogFragment dialog = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putString(GiftDialogFragment.SEND_SOMEONE_KEY, "u10002");
        dialog.setArguments(args);
        dialog.setSendListener(delivered::add);
        dialog.show(host.getSupportFragmentManager(), "gift");
        AppHost.settle();
        Store.layout(dialog);
        // The balance label must show the seeded 120 before a gift is picked, which confirms the
        // seed reached the dialog.
        assertEquals("120", dialog.binding.tvDiamonds.getText().toString());
        Store.tap(dialog.giftPagerAdapter.currentAdapter.getRecyclerView(), gift);
        dialog.binding.tvGive.performClick();
        AppHost.settle();
        return dialog;
    }

    @Test
    public void aGiftBeyondTheBalanceOpensTheDiamondStore() {
        GiftDialogFragment dialog = pick(CAR);

        Intent next = AppHost.nextStarted();
        assertEquals(DiamondActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(delivered.isEmpty());
        assertTrue(!dialog.isAdded());
    }

    @Test
    public void aGiftWithinTheBalanceIsSentAndHandedToTheCaller() {
        GiftDialogFragment dialog = pick(ROSE);

        assertEquals(1, delivered.size());
        assertEquals("Rose", delivered.get(0).title);
        assertTrue(!dialog.isAdded());
    }
}
