/* Stand-in for the NetEase NIM SDK (see NIMClient): whether notifications of several sessions are folded. */
package com.netease.nimlib.sdk;

public enum NotificationFoldStyle {
    EXPAND
}
