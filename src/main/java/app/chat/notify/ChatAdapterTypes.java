/*
 * Registers the chat list's view types on a multi-type adapter: it installs a MessageTypeProvider
 * as the delegate, then maps each numeric item type to the layout inflated for it. An id the
 * delegate returns for a message has a layout only if it is listed here. Several ids share a
 * layout: 102 and 104 use the customer text layout, 109 and 119 use the same video layout, and 112
 * and 113 use the tribute layout.
 */
package app.chat.notify;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.R;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

public class ChatAdapterTypes {
    public static void registerItemTypes(BaseDelegateMultiAdapter<IMMessage, BaseViewHolder> adapter) {
        BaseMultiTypeDelegate<IMMessage> delegate = new MessageTypeProvider();
        // Ids run from 100 to 119. 119 is registered next to 109 because it reuses that layout,
        // and registration order plays no part in lookup, since the mapping is keyed by id.
        adapter.setMultiTypeDelegate(delegate);

        // item view type -> item layout
        delegate.addItemType(100, R.layout.chat_item_unkown)
                .addItemType(101, R.layout.chat_item_text_anchor)
                .addItemType(102, R.layout.chat_item_text_customer)
                .addItemType(103, R.layout.chat_item_qa)
                .addItemType(104, R.layout.chat_item_text_customer)
                .addItemType(105, R.layout.chat_item_pic_anchor)
                .addItemType(106, R.layout.chat_item_pic_customer)
                .addItemType(107, R.layout.chat_item_call_bill_anchor)
                .addItemType(108, R.layout.chat_item_call_bill_customer)
                .addItemType(109, R.layout.chat_item_fake_video)
                .addItemType(119, R.layout.chat_item_fake_video)
                .addItemType(110, R.layout.chat_item_voice_anchor)
                .addItemType(111, R.layout.chat_item_voice_customer)
                .addItemType(112, R.layout.chat_item_tribute_customer)
                .addItemType(113, R.layout.chat_item_tribute_customer)
                .addItemType(114, R.layout.chat_item_pri_pic_anchor)
                .addItemType(115, R.layout.chat_item_ask_tribute_anchor)
                .addItemType(116, R.layout.chat_item_video_anchor)
                .addItemType(117, R.layout.chat_item_map_anchor)
                .addItemType(118, R.layout.chat_item_unlock_pri_pic);
    }
}
