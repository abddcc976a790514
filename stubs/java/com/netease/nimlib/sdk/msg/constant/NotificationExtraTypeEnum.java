/* Stand-in for the NetEase NIM SDK (see NIMClient): what a notification tap hands the entrance activity. */
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE
}
