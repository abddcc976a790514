/* Stand-in for the NetEase NIM SDK (see NIMClient): decides which received messages are dropped unseen. */
package com.netease.nimlib.sdk.msg.model;

public interface IMMessageFilter {
    /** Called on the main thread for each received message before it is stored or announced. */
    boolean shouldIgnore(IMMessage message);
}
