package app.call.rtc;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

/** How a call that never connected ended, with the peer's account; isSWCall 0 is a real call. */
public interface CallEventListener {
    void onTimeout(ChannelType type, String account, int isSWCall, String extra);

    void onRejectedByUser(ChannelType type, String account, int isSWCall, String extra);

    void onRejectedBusy(ChannelType type, String account, int isSWCall, String extra);

    void onCancelled(ChannelType type, String account, int isSWCall, String extra);

    /** An accepted call could not be joined; nothing is recorded for it by default. */
    default void notifyCallEnd(ChannelType type, String account, int isSWCall, String extra) {
    }
}
