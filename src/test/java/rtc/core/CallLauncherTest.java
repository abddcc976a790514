package rtc.core;

import static org.junit.Assert.assertEquals;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.ChatBackend;

@RunWith(RobolectricTestRunner.class)
public class CallLauncherTest {
    private static SocialContactActivity chatWithPriya(String account, String password) throws Exception {
        MainActivity main = ChatTests.openMessages(account, password);
        ChatTests.receiveText("10000002", "Priya", account, "Call me");
        return (SocialContactActivity) ChatTests.openRow(ChatTests.list(main).binding.rvMsgList, 0);
    }

    @Test
    public void aVipUserShortOfDiamondsIsSentToTheDiamondStore() throws Exception {
        SocialContactActivity chat = chatWithPriya("10000007", "654321");
        ChatBackend.setDiamonds("10000007", 5);

        AppHost.tap(chat.binding.videoLayout);

        assertEquals(ChatTests.screen("/user/login/diamond/activity"), AppHost.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutVipIsSentToTheVipStore() throws Exception {
        SocialContactActivity chat = chatWithPriya("10000001", "123456");

        AppHost.tap(chat.binding.audioLayout);

        assertEquals(ChatTests.screen("/user/login/vip/activity"), AppHost.nextStarted().getComponent().getClassName());
    }
}
