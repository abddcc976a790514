/* Stand-in for the NetEase NIM SDK (see NIMClient): the direction of a history query: before its anchor. */
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD
}
