/* Stand-in for the NetEase NIM SDK (see NIMClient): tells when NIMClient.init has finished. */
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public interface SdkLifecycleObserver {
    /** The observer hears true once init is done; registered after that, it hears it at once. */
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
