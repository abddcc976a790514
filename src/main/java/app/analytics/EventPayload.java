/*
 * One analytics event as sent to the server, filled by AnalyticsTracker.buildEventBody and
 * serialised by Gson under the keys given in its annotations.
 */
package app.analytics;

import com.google.gson.annotations.SerializedName;

/**
 * The primitive fields are always present and hold 0 when unset, while the String fields may be
 * null.
 */
public class EventPayload {

    // 当前时间,单位: 毫秒
    @SerializedName("teikmleasjthavmtp")
    public long timestamp;

    // 用户ID
    @SerializedName("ucsuejrq_timd")
    public int userId;

    // 应用名称
    @SerializedName("aupap")
    public String app;

    // 应用版本
    @SerializedName("vnemrjshigojn")
    public String version;

    // 设备广告ID
    @SerializedName("aoadizd")
    public String aaid;

    // 设备型号
    @SerializedName("pehtowniei_lmvoadhefl")
    public String phoneModel;

    // 设备使用语言
    @SerializedName("ldadnxgzuaaqgae")
    public String language;

    // 事件名称
    @SerializedName("nyafmke")
    public String eventName;

    // 事件来源(页面)
    @SerializedName("sdoouwrhcsei1")
    public String source1;

    /**
     * Filled only for PAGE_TO_DIAMOND events with a non-empty source; otherwise it stays null.
     */
    @SerializedName("sooeucrgcpes2")
    public String source2;

    // 事件关联策略ID
    @SerializedName("sgtorhaetievgmyo_bimd")
    public long strategyId;

    // 事件关联用户ID
    @SerializedName("acnzcghboury_xihd")
    public long anchorId;
}
