/*
 * Redraws an own voice message's row when its playback stops; unlike MarkReadCallback, it leaves
 * the message's status as it is.
 */
package chat.message;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_chat.adapter.MsgAdapter;

import app.lib.base.util.AudioPlayer;

/** An own voice message stopped playing: its row is drawn again. */
public class MessageRefreshCallback implements AudioPlayer.Callback {
    private final MsgAdapter adapter;
    private final View view;
    private final IMMessage message;

    public MessageRefreshCallback(MsgAdapter adapter, View view, IMMessage message) {
        this.adapter = adapter;
        this.view = view;
        this.message = message;
    }

    @Override
    public void onStopped() {
        // Posted to the view's thread, with the position found only when the task runs.
        view.post(() -> adapter.notifyItemChanged(adapter.getItemPosition(message)));
    }
}
