/* Stand-in for the NetEase NIM SDK (see NIMClient): the push shown to an invitee who is not online (no push is sent here). */
package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;
import java.util.Map;

public class SignallingPushConfig implements Serializable {
    public SignallingPushConfig(boolean needPush, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
    }
}
