package com.quavarix.module_chat.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageListFragmentTest {
    @Test
    public void anotherAccountsMessageShowsWithItsUnreadBadgeAndTheTabCount() throws Exception {
        MainActivity main = ChatTests.openMessages("10000001", "123456");

        ChatTests.receiveText("10000002", "Priya", "10000001", "Hello there");

        List<String> text = AppHost.visibleText(ChatTests.list(main).getView());
        assertTrue(text.toString(), text.containsAll(List.of("Priya", "Hello there", "1")));
        assertEquals(1, main.binding.navigation.getBadge(R.id.main_tab_message).getNumber());
    }
}
