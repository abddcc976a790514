package app.chat.rtc.core;

import app.call.rtc.CallNotifier;

/** The incoming-call notifier under the name the chat module's start-up uses: it takes the app's context and its screens' lifecycle. */
public class RtcManager {
    public static CallNotifier getInstance() {
        return CallNotifier.getInstance();
    }
}
