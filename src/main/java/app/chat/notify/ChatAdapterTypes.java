package app.chat.notify;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.R;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

/**
 * Maps each item view type code (100 to 119) to the layout used to draw messages of that type.
 */
public class ChatAdapterTypes {
    public static void registerItemTypes(BaseDelegateMultiAdapter<IMMessage, BaseViewHolder> adapter) {
        BaseMultiTypeDelegate<IMMessage> delegate = new MessageTypeProvider();
        // Each code takes one layout, but some codes share one: 102 and 104, 109 and 119, 112 and
        // 113. Changing a shared layout changes every code that uses it.
        adapter.E1(delegate);

        // item view type -> item layout
        delegate.a(100, R.layout.chat_item_unkown)
                .a(101, R.layout.chat_item_text_anchor)
                .a(102, R.layout.chat_item_text_customer)
                .a(103, R.layout.chat_item_qa)
                .a(104, R.layout.chat_item_text_customer)
                .a(105, R.layout.chat_item_pic_anchor)
                .a(106, R.layout.chat_item_pic_customer)
                .a(107, R.layout.chat_item_call_bill_anchor)
                .a(108, R.layout.chat_item_call_bill_customer)
                .a(109, R.layout.chat_item_fake_video)
                .a(119, R.layout.chat_item_fake_video)
                .a(110, R.layout.chat_item_voice_anchor)
                .a(111, R.layout.chat_item_voice_customer)
                .a(112, R.layout.chat_item_tribute_customer)
                .a(113, R.layout.chat_item_tribute_customer)
                .a(114, R.layout.chat_item_pri_pic_anchor)
                .a(115, R.layout.chat_item_ask_tribute_anchor)
                .a(116, R.layout.chat_item_video_anchor)
                .a(117, R.layout.chat_item_map_anchor)
                .a(118, R.layout.chat_item_unlock_pri_pic);
    }
}
