/* Stand-in for the NetEase NIM SDK (see NIMClient): names one invite (channel, other account, request id) and what goes with it. */
package com.netease.nimlib.sdk.avsignalling.builder;

import com.netease.nimlib.sdk.avsignalling.model.SignallingPushConfig;

import java.io.Serializable;

public class InviteParamBuilder implements Serializable {
    private final String channelId;
    private final String account;
    private final String requestId;
    private String customInfo;

    /** account: the invitee when inviting or cancelling, the inviter when accepting or rejecting. */
    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public InviteParamBuilder customInfo(String customInfo) {
        this.customInfo = customInfo;
        return this;
    }

    /** The push is not kept: no push is sent here. */
    public InviteParamBuilder pushConfig(SignallingPushConfig pushConfig) {
        return this;
    }

    /** Not kept: the invite event reaches the invitee only while it is online. */
    public InviteParamBuilder offlineEnabled(boolean offlineEnabled) {
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAccount() {
        return account;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCustomInfo() {
        return customInfo;
    }
}
