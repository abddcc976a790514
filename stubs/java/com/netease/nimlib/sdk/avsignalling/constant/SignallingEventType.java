/* Stand-in for the NetEase NIM SDK (see NIMClient): the kind of a signalling event. */
package com.netease.nimlib.sdk.avsignalling.constant;

public enum SignallingEventType {
    INVITE, ACCEPT, REJECT, CANCEL_INVITE, CLOSE
}
