/* Stand-in for the NetEase NIM SDK (see NIMClient): whether a history query looks before or after its anchor. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
