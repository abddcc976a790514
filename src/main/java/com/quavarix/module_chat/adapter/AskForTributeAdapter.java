/*
 * Lists GiftItem entries. Each row shows the gift's diamond count, its userGiftName and an icon
 * loaded from iconUrl.
 */
package com.quavarix.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_chat.databinding.ChatItemAskForTributeBinding;

import app.chat.model.GiftItem;
import app.browser.ImageLoader;
import app.platform.chat.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AskForTributeAdapter extends BaseQuickAdapter<GiftItem, BaseViewHolder> {

    public AskForTributeAdapter(@Nullable List<GiftItem> data) {
        super(R.layout.chat_item_ask_for_tribute, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, GiftItem gift) {
        ChatItemAskForTributeBinding binding = ChatItemAskForTributeBinding.bind(holder.itemView);

        // Concatenating an empty string turns the count into a String before it is passed to
        // setText.
        binding.diamond.setText(gift.diamondNumber + "");
        binding.giftName.setText(gift.userGiftName);
        // Image loading is scoped to the target view itself, because this adapter holds no
        // fragment.
        ImageLoader.with(binding.present)
                .load(gift.iconUrl)
                .into(binding.present);
    }
}
