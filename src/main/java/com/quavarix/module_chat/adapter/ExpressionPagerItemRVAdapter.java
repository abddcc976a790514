/*
 * Renders one grid cell per integer code for the emoji pages, showing a delete icon, an empty slot
 * or an emoji character.
 */
package com.quavarix.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_chat.databinding.ChatItemExpressionPagerItemRvBinding;

import app.platform.chat.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExpressionPagerItemRVAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ExpressionPagerItemRVAdapter(@Nullable List<Integer> data) {
        super(R.layout.chat_item_expression_pager_item_rv, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Integer code) {
        ChatItemExpressionPagerItemRvBinding binding = ChatItemExpressionPagerItemRvBinding.bind(holder.itemView);
        // -1 显示删除图标，0 为空位，其余按 Unicode 码点显示表情
        if (code == -1) {
            binding.tvEmoji.setText("");
            binding.tvEmoji.setBackgroundResource(R.drawable.chat_delete_icon);
        } else if (code == 0) {
            binding.tvEmoji.setText("");
            // Resource 0 clears a delete icon left from an earlier bind.
            binding.tvEmoji.setBackgroundResource(0);
        } else {
            binding.tvEmoji.setText(new String(Character.toChars(code)));
            binding.tvEmoji.setBackgroundResource(0);
        }
    }
}
