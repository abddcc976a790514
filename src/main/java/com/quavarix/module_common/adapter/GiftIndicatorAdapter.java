/*
 * Binds a list of Boolean flags to rows, one row per flag, showing each row's indicator image only
 * when its flag is true.
 */
package com.quavarix.module_common.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_common.databinding.CommonItemGiftIndicatorBinding;

import app.R;

import org.jetbrains.annotations.NotNull;

public class GiftIndicatorAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    public GiftIndicatorAdapter() {
        super(R.layout.common_item_gift_indicator);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Boolean aBoolean) {
        CommonItemGiftIndicatorBinding binding= CommonItemGiftIndicatorBinding.bind(holder.itemView);
        // False uses GONE, so a hidden indicator takes no space; the entry must not be null, since
        // it is unboxed here.
        binding.ivIndicator.setVisibility(aBoolean?View.VISIBLE:View.GONE);
    }
}
