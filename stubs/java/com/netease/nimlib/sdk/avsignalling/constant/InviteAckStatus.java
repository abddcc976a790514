/* Stand-in for the NetEase NIM SDK (see NIMClient): how an invitee answered. */
package com.netease.nimlib.sdk.avsignalling.constant;

public enum InviteAckStatus {
    ACCEPT, REJECT
}
