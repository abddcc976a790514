package com.quavarix.module_chat;

import java.lang.reflect.Field;

import app.call.rtc.CallNotifier;
import app.call.rtc.RtcCallManager;
import app.chat.manager.CallSwitch;
import app.chat.notify.ChatInitializer;
import app.chat.notify.MessageNotifier;
import app.chat.notify.MsgNotifier;

/** A new process has none of the chat's singletons yet: the host forgets those of a former app start. */
public final class ChatProcess {
    private ChatProcess() {
    }

    public static void reset() {
        ChatInitializer.instance = null;
        MsgNotifier.instance = null;
        MessageNotifier.instance = null;
        RtcCallManager.instance = null;
        RtcCallManager.callStatus = RtcCallManager.STATUS_IDLE;
        CallSwitch.enabled = true;
        try {
            Field notifier = CallNotifier.class.getDeclaredField("instance");
            notifier.setAccessible(true);
            notifier.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
