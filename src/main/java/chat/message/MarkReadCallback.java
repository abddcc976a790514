/*
 * Marks a played incoming voice message read once playback stops: the status is set on the
 * message, saved through the IM SDK's MsgService, and the row is drawn again.
 */
package chat.message;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_chat.adapter.MsgAdapter;

import app.lib.base.util.AudioPlayer;

/** A received voice message was played: it is read now, and its row is drawn again. */
public class MarkReadCallback implements AudioPlayer.Callback {
    private final MsgAdapter adapter;
    private final View view;
    private final IMMessage message;

    public MarkReadCallback(MsgAdapter adapter, View view, IMMessage message) {
        this.adapter = adapter;
        this.view = view;
        this.message = message;
    }

    @Override
    public void onStopped() {
        message.setStatus(MsgStatusEnum.read);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        // The position is looked up only when the posted task runs, so rows added in the meantime
        // don't shift it; posting puts the adapter change on the view's thread.
        view.post(() -> adapter.notifyItemChanged(adapter.getItemPosition(message)));
    }
}
