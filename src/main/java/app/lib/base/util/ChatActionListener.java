package app.lib.base.util;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.model.GiftItem;

/** What the message list asks of the chat screen. */
public interface ChatActionListener {
    /** The user picked one of the gifts the other party asked for. */
    void onGiftSelected(GiftItem gift);

    /** A question that is not answered yet. */
    void onAskPending(IMMessage message);
}
