/*
 * Gives the list adapter a view type for each row by passing the message at that position to
 * MessageTypeCodes.getMessageViewType.
 */
package app.chat.notify;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageTypeProvider extends BaseMultiTypeDelegate<IMMessage> {
    @Override
    public int getItemType(@NotNull List<? extends IMMessage> data, int position) {
        return MessageTypeCodes.getMessageViewType(data.get(position));
    }
}
