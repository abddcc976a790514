/*
 * Lists quiz answers in a BaseQuickAdapter, writing each QuizAnswer's answer text into the item
 * layout.
 */
package com.quavarix.module_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_chat.databinding.ChatItemAnswerBinding;

import app.chat.model.QuizAnswer;
import app.platform.chat.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnswerAdapter extends BaseQuickAdapter<QuizAnswer, BaseViewHolder> {

    public AnswerAdapter(@Nullable List<QuizAnswer> data) {
        super(R.layout.chat_item_answer, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, QuizAnswer answer) {
        // The binding is rebuilt from the recycled item view on each convert call.
        ChatItemAnswerBinding binding = ChatItemAnswerBinding.bind(holder.itemView);
        binding.answer.setText(answer.answer);
    }
}
