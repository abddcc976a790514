/*
 * Shows each FileRecord as a cell with its image loaded from path, its name, and its type value as
 * text. It outlines only the cell whose position equals selectedPosition. The selection changes
 * through setSelectedPosition, which redraws every cell.
 */
package com.quavarix.module_common.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_common.databinding.CommonItemRvGiftBinding;

import app.R;
import app.browser.ImageLoader;
import app.response.session.FileRecord;

import org.jetbrains.annotations.NotNull;

public class GiftRVAdapter extends BaseQuickAdapter<FileRecord, BaseViewHolder> {
    public Fragment fragment;
    /**
     * -1 means no cell is outlined, since no item has that position.
     */
    public int selectedPosition = -1;
    public GiftRVAdapter(final Fragment fragment) {
        super(R.layout.common_item_rv_gift);
        this.fragment=fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FileRecord giftp) {
        CommonItemRvGiftBinding binding=CommonItemRvGiftBinding.bind(holder.itemView);
        ImageLoader.with(fragment)
                .load(giftp.path)
                .into(binding.icon);
        binding.name.setText(giftp.name);
        // type is turned into its string form by concatenation with an empty string.
        binding.diamonds.setText(""+giftp.type);
        // Both branches set the background because recycled views would otherwise keep an outline
        // drawn for an earlier cell.
        if (selectedPosition==getItemPosition(giftp)){
            binding.container.setBackgroundResource(R.drawable.common_shape_stroke_ffffff_c15);
        }else {
            binding.container.setBackgroundResource(0);
        }
    }

    public void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used so that the previously outlined cell is redrawn without its
        // stroke as well as the new one with it.
        notifyDataSetChanged();
    }
}
