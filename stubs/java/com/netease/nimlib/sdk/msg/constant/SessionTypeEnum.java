/* Stand-in for the NetEase NIM SDK (see NIMClient): the kind of a conversation (only one-to-one is served). */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None(-1), P2P(0);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
