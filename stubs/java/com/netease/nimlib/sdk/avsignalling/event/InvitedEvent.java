/* Stand-in for the NetEase NIM SDK (see NIMClient): another account invites this one. */
package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

public class InvitedEvent extends ChannelCommonEvent {
    private final String requestId;
    private final SignallingPushConfig pushConfig;

    public InvitedEvent(ChannelBaseInfo info, String fromAccountId, String customInfo, String requestId, SignallingPushConfig pushConfig) {
        super(info, fromAccountId, customInfo, SignallingEventType.INVITE);
        this.requestId = requestId;
        this.pushConfig = pushConfig;
    }

    public String getRequestId() {
        return requestId;
    }

    public SignallingPushConfig getPushConfig() {
        return pushConfig;
    }
}
