/*
 * String constants used as event names. They are passed to AnalyticsTracker and sent unchanged as
 * the Firebase event name and as the payload's eventName, so changing a value changes what is
 * recorded.
 */
package app.analytics;

public class EventNames {
    public static final String SAY_HI = "say_hi";
    public static final String RECEIVE_STRATEGY_MESSAGE = "receive_strategy_message";
    public static final String READ_STRATEGY_MESSAGE = "read_strategy_message";
    /**
     * Values are used verbatim, including mixed case, so any comparison against them must match
     * exactly.
     */
    public static final String RECEIVE_QA_MESSAGE = "receive_QA_message";
    public static final String READ_QA_MESSAGE = "read_QA_message";
    public static final String ANSWER_QA_MESSAGE = "answer_QA_message";
    /**
     * AnalyticsTracker compares this value case-sensitively with equals; it alone triggers the
     * vipSource handling and the source1 field.
     */
    public static final String PAGE_TO_VIP = "page_to_VIP";
    public static final String SLIDE_SHOW = "slide_show";
    /**
     * Triggers the diamondSource handling and the source2 field in AnalyticsTracker, matched by
     * exact string equality.
     */
    public static final String PAGE_TO_DIAMOND = "page_to_diamond";
    public static final String LOAD_MORE_HOT = "load_more_hot";
    public static final String REFRESH_HOT = "refresh_hot";
    public static final String RECEIVE_15S_VIDEO = "receive_15S_video";
    public static final String ANSWER_15S_VIDEO = "answer_15S_video";
    public static final String RECEIVE_COVER_VIDEO = "receive_cover_video";
    public static final String ANSWER_COVER_VIDEO = "answer_cover_video";
    public static final String RECEIVE_NORMAL_VIDEO = "receive_normal_video";
    public static final String ANSWER_NORMAL_VIDEO = "answer_normal_video";
    public static final String STRA_VI_COV_PIC = "stra_vi_cov_pic";
    public static final String CHAT_TEXT_BLOCKING_BAR = "chat_text_blocking_bar";
    public static final String HOT_COUNTRY = "hot_country";
    public static final String HOT_HI = "hot_hi";
    public static final String USER_ALBUM = "user_abulm";
    public static final String USER_VIDEO = "user_video";
    public static final String USER_HI = "user_hi";
    public static final String USER_VIDEO_CALL = "user_video_call";
    public static final String CHAT_TEXT_VIP = "chat_text_vip";
    public static final String CHAT_VOICE_CALL = "chat_voice_call";
    public static final String CHAT_VIDEO_CALL = "chat_video_call";
    public static final String CHAT_CALL_BACK = "chat_call_back";
    public static final String STRA_VIDEO_PICK = "stra_video_pick";
    public static final String STRA_15S_VIDEO = "stra_15s_video";
    public static final String STRA_15S_VIP = "stra_15s_vip";
    public static final String CHAT_MAP_STRA = "chat_map_stra";
    public static final String STRA_VOICE = "stra_voice";
    public static final String MINE_VIP = "mine_vip";
    public static final String VISITOR_PHOTO = "visitor_photo";
    public static final String SYSTEM_VIP = "system_vip";
    public static final String SHOW_HI = "show_hi";
    public static final String SHOW_VOICE = "show_voice";
    public static final String SHOW_VIDEO = "show_video";
    public static final String VISITOR_UNLOCK = "visitor_Unlock";
    public static final String PAYMENT_THINK_AGAIN = "payment_thinkagain";
    /**
     * Has the same value as USER_VIDEO_CALL, so both constants record one and the same event name.
     */
    public static final String USER_PAGE_VIDEO_CALL = "user_video_call";
    public static final String HOT_HI_MANY = "hot_hi_many";
    public static final String CHAT_GIFT_DIA = "chat_gift_dia";
    public static final String CHAT_GIFT_SEND = "chat_gift_send";
    public static final String MINE_DIAMOND = "mine_diamond";
    /**
     * Logged by AnalyticsTracker.trackPurchase, to Firebase only, with the goods_id and money
     * params.
     */
    public static final String INITIATE_PURCHASE = "initiate_purchase";
    public static final String PURCHASE = "purchase";
    /**
     * Has the same value as PAYMENT_THINK_AGAIN, so either constant produces an identical event.
     */
    public static final String PURCHASE_THINK_AGAIN = "payment_thinkagain";
}
