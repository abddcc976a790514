/* Stand-in for the NetEase NIM SDK (see NIMClient): whether a signalling channel is open (NORMAL) or closed. */
package com.netease.nimlib.sdk.avsignalling.constant;

public enum ChannelStatus {
    NORMAL, INVALID
}
