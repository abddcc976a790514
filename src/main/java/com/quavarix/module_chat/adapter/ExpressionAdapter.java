/*
 * Pages sets of emoji codes. Each item is a list of integers shown as a seven-column grid by a
 * nested ExpressionPagerItemRVAdapter. A tapped cell is turned into a string for
 * OnExpressionSelectListener: -1 sends "/delete", a positive code sends its Unicode character, and
 * 0 sends nothing.
 */
package com.quavarix.module_chat.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_chat.databinding.ChatItemVp2ExpressionBinding;

import app.platform.chat.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExpressionAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolder> {

    public OnExpressionSelectListener listener;

    public void setListener(OnExpressionSelectListener listener) {
        this.listener = listener;
    }

    public ExpressionAdapter(@Nullable List<List<Integer>> data) {
        super(R.layout.chat_item_vp2_expression, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, List<Integer> set) {
        ChatItemVp2ExpressionBinding binding = ChatItemVp2ExpressionBinding.bind(holder.itemView);

        // Seven columns per row, so a page of 21 codes fills three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 7);
        binding.expression.setLayoutManager(manager);

        // A new inner adapter is built on every convert, so its click handler below reads the
        // codes of this page only.
        ExpressionPagerItemRVAdapter adapter = new ExpressionPagerItemRVAdapter(set);
        binding.expression.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null)
                // 向外界传递删除指令或 emoji 字符
                {
                    int item = adapter.getItem(position);
                    if (item == -1) {
                        listener.onSelect("/delete");
                    } else if (item > 0) {
                        // Character.toChars handles code points above the basic plane; for
                        // example, 0x1F600 becomes a two-char surrogate pair.
                        listener.onSelect(new String(Character.toChars(item)));
                    }
                }
        });
    }

    public interface OnExpressionSelectListener {
        void onSelect(String expression);
    }
}
