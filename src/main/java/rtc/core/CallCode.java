package rtc.core;

/**
 * Call state codes are offsets from CALL_START, e.g. CALL_END is 2011.
 */
public interface CallCode {


    int CALL_START = 2000; // 主动拨打/被动接听 都会走
    int CALL_JOIN = CALL_START + 1; // 主动拨打
    int CALL_CONNECTED = CALL_START + 2;// 被动接听
    int CALL_END = CALL_START + 11; // 挂电话时被动走
    int CALL_TIMEOUT = CALL_START + 21; //超时
    int CALL_BUSY = CALL_START + 31; //对方忙

    /**
     * Lies outside the 2000-based range, so it never matches a real state.
     */
    int CALL_NONE = -1;
}
