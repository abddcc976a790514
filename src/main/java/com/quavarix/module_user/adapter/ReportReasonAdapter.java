/*
 * Lists report reasons from a string-array resource as single-choice rows. The row whose position
 * equals selectedPosition is marked selected, and tapping a row selects it and redraws the list.
 * The first reason starts out selected.
 */
package com.quavarix.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_user.databinding.UserItemReportReasonBinding;

import java.util.Arrays;

import app.user.Resources;
import org.jetbrains.annotations.NotNull;

public class ReportReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first reason is selected before any tap.
     */
    public int selectedPosition = 0;

    public ReportReasonAdapter() {
        // Reads resources through the application instance at construction, so that instance must
        // exist before this adapter is built.
        super(
                Resources.Layout.user_item_report_reason,
                Arrays.asList(MyApplication.getInstance().getResources().getStringArray(Resources.StringArray.user_report_reason_list))
        );
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        UserItemReportReasonBinding binding = UserItemReportReasonBinding.bind(holder.itemView);
        binding
                .getRoot()
                .setSelected(selectedPosition == holder.getAdapterPosition());
        // setText on the root means the row's root view is itself a text view.
        binding.getRoot().setText(item);
        holder
                .itemView
                .setOnClickListener(
                        v -> selectPosition(holder.getAdapterPosition())
                );
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void selectPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh also rebinds the previously selected row, which clears its selected
        // state.
        notifyDataSetChanged();
    }
}
