/* Stand-in for the NetEase NIM SDK (see NIMClient): reports the end of NIMClient.init. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

public class SdkLifecycleImpl implements SdkLifecycleObserver {
    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        NimSession.INIT_OBSERVERS.register(observer, register);
        if (register && NimSession.initDone) {
            NimSession.post(() -> observer.onEvent(true));
        }
    }
}
