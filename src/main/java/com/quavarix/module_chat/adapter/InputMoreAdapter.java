/*
 * Lists extra input options. Each NamedCount supplies a drawable resource id in count and a label
 * in name. The constructor passes no data, so items are supplied later.
 */
package com.quavarix.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_chat.databinding.ChatItemRvInputMoreBinding;

import app.chat.model.NamedCount;
import app.platform.chat.R;

import org.jetbrains.annotations.NotNull;

public class InputMoreAdapter extends BaseQuickAdapter<NamedCount, BaseViewHolder> {

    public InputMoreAdapter() {
        super(R.layout.chat_item_rv_input_more);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, NamedCount countItem) {
        ChatItemRvInputMoreBinding binding = ChatItemRvInputMoreBinding.bind(holder.itemView);

        // count is passed directly as a drawable resource id.
        binding.inputTypeIcon.setImageResource(countItem.count);
        binding.inputTypeText.setText(countItem.name);
    }
}
