/*
 * Reaches the chat service through ARouter at /chat/service after sign-in and checks two of its
 * calls. getUnreadCount must report the one text received from another account. login must call
 * onFailed with a wrong token and onSuccess with the token UserManager holds. A one-slot array
 * records which callback ran, because the anonymous callback cannot assign a local variable.
 */
package com.quavarix.module_chat.route.service.impl;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_chat.ChatTests;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.browser.UserManager;
import app.net.callback.RequestCallback2;

@RunWith(RobolectricTestRunner.class)
public class ChatServiceImplTest {
    @Test
    public void theRoutedServiceCountsUnreadMessagesAndLogsInOnlyWithTheServersToken() throws Exception {
        ChatTests.openMessages("10000001", "123456");
        ChatService chat = (ChatService) ARouter.getInstance().build("/chat/service").navigation();

        ChatTests.receiveText("10000002", "Priya", "10000001", "Hello");
        assertEquals(1, chat.getUnreadCount());

        String[] result = new String[1];
        RequestCallback2 callback = new RequestCallback2() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onException(Throwable t) {
                result[0] = "exception";
            }

            @Override
            public void onFailed(int code) {
                result[0] = "failed";
            }
        };
        // The same callback is used for both logins. Each settle lets the answer arrive before
        // result is read, and the second answer overwrites the first.
        chat.login("10000001", "not-the-token", callback);
        AppHost.settle();
        assertEquals("failed", result[0]);
        chat.login("10000001", UserManager.getInstance().getToken(), callback);
        AppHost.settle();
        assertEquals("ok", result[0]);
    }
}
