/*
 * Renders one row per conversation: avatar, online dot, name, last-message summary, time and
 * unread badge. The user fields are read from userInfo and the message fields from contact.
 */
package com.quavarix.module_chat.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_chat.databinding.ChatItemMessageListBinding;

import app.chat.model.ConversationItem;
import app.chat.notify.ChatMessageHelper;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.platform.chat.R;
import app.lib.base.util.TimeFormatter;

import org.jetbrains.annotations.NotNull;

public class MessageListAdapter extends BaseQuickAdapter<ConversationItem, BaseViewHolder> {

    public MessageListAdapter() {
        super(R.layout.chat_item_message_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ConversationItem conversation) {
        ChatItemMessageListBinding binding = ChatItemMessageListBinding.bind(holder.itemView);
        // The avatar URL comes from getProvince, as the getter stands.
        ImageLoader.with(binding.ivAvatar).load(conversation.userInfo.getProvince()).apply(ImageOptions.standard()).into(binding.ivAvatar);
        // 在线和待机显示
        if(conversation.userInfo.online) {
            binding.viewOnline.setVisibility(View.VISIBLE);
            // An online user with approved set gets the busy background and any other online user
            // gets the online one. An offline user's dot is hidden with GONE.
            if(conversation.userInfo.approved) {
                binding.viewOnline.setBackgroundResource(R.drawable.chat_bg_busy_status);
            }else {
                binding.viewOnline.setBackgroundResource(R.drawable.chat_bg_online_status);
            }
        }else {
            binding.viewOnline.setVisibility(View.GONE);
        }

        binding.tvName.setText(conversation.userInfo.getName());
        // ChatMessageHelper builds the one-line summary from the message type, the attachment and
        // the content together.
        binding.tvContent.setText(ChatMessageHelper.getMessageSummary(conversation.contact.getMsgType(), conversation.contact.getAttachment(), conversation.contact.getContent()));
        binding.tvTime.setText(TimeFormatter.format(conversation.contact.getTime(), true));

        int unreadCount = conversation.contact.getUnreadCount();
        // INVISIBLE instead of GONE keeps the badge's space in the layout when there are no unread
        // messages.
        binding.tvUnreadNum.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
        // Counts above 99 are capped in the text; for example, 150 shows "99+" and 7 shows "7".
        binding.tvUnreadNum.setText(unreadCount > 99 ? "99+" : unreadCount + "");
    }
}
