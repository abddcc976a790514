/*
 * Tests the conversation list on the main screen's messages tab. A text from another account adds
 * a row with the sender's nick, the text and an unread count of 1, and puts 1 on the tab badge. A
 * long press followed by confirm removes both the row and the SDK's recent contact. The banner
 * uses AnchorBannerAdapter for a paid VIP account and AdvertisementBannerAdapter for an account
 * without VIP. Every test starts from ChatTests.openMessages and finds the list fragment by its
 * route tag.
 */
package com.quavarix.module_chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.adapter.AdvertisementBannerAdapter;
import com.quavarix.module_chat.adapter.AnchorBannerAdapter;
import com.quavarix.module_chat.dialog.DeleteContactDialogFragment;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {
    @Test
    public void anotherAccountsMessageShowsWithItsUnreadBadgeAndTheTabCount() throws Exception {
        MainActivity main = ChatTests.openMessages("10000001", "123456");

        ChatTests.receiveText("10000002", "Priya", "10000001", "Hello there");

        List<String> text = AppHost.visibleText(ChatTests.list(main).getView());
        // The "1" in the row's text is the unread count for the single received message.
        assertTrue(text.toString(), text.containsAll(List.of("Priya", "Hello there", "1")));
        assertEquals(1, main.binding.navigation.getBadge(R.id.main_tab_message).getNumber());
    }

    @Test
    public void aLongPressConfirmedDeletesTheConversation() throws Exception {
        MainActivity main = ChatTests.openMessages("10000001", "123456");
        ChatTests.receiveText("10000002", "Priya", "10000001", "Hello there");
        MessageListFragment list = ChatTests.list(main);

        // The long press shows DeleteContactDialogFragment as the list's first child fragment, and
        // settle lets it show before it is fetched.
        list.binding.rvMsgList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AppHost.settle();
        DeleteContactDialogFragment dialog = (DeleteContactDialogFragment) list.getChildFragmentManager().getFragments().get(0);
        AppHost.tap(dialog.binding.confirm);

        assertEquals(0, list.adapter.getItemCount());
        // Deletion must also reach the SDK: queryRecentContact for the sender has to return null,
        // not just leave an empty adapter.
        assertEquals(null, NIMClient.getService(MsgService.class).queryRecentContact("10000002", SessionTypeEnum.P2P));
    }

    @Test
    public void theBannerShowsHostsToCallToVipUsersAndOffersVipToOthers() throws Exception {
        ChatBackend.setPaidVip("10000007");
        MainActivity vip = ChatTests.openMessages("10000007", "654321");
        assertTrue(ChatTests.list(vip).binding.banner.getAdapter() instanceof AnchorBannerAdapter);

        // The second openMessages signs in as a different account and builds a new main screen, so
        // each banner is checked against its own account.
        MainActivity other = ChatTests.openMessages("10000001", "123456");
        assertTrue(ChatTests.list(other).binding.banner.getAdapter() instanceof AdvertisementBannerAdapter);
    }
}
