/*
 * Checks where a call attempt from a chat leads when the caller cannot pay for it. A VIP with too
 * few diamonds goes to the diamond store, and a user without VIP goes to the VIP store.
 */
package rtc.core;

import static org.junit.Assert.assertEquals;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_user.activity.DiamondActivity;
import com.quavarix.module_user.activity.VipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class CallLauncherTest {
    @Test
    public void aVipUserShortOfDiamondsIsSentToTheDiamondStore() throws Exception {
        // VIP is set before the chat opens. The balance drops to 5 diamonds only after opening, so
        // the video tap meets the short balance.
        ChatBackend.setPaidVip("10000007");
        SocialContactActivity chat = ChatTests.openChat("10000007", "654321", "Call me");
        ChatBackend.setDiamonds("10000007", 5);

        AppHost.tap(chat.binding.videoLayout);

        assertEquals(DiamondActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutVipIsSentToTheVipStore() throws Exception {
        // Without VIP, even an audio call leads to VipActivity.
        SocialContactActivity chat = ChatTests.openChat("10000001", "123456", "Call me");

        AppHost.tap(chat.binding.audioLayout);

        assertEquals(VipActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
