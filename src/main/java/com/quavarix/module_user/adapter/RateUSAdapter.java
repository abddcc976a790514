/*
 * Shows five fixed rating images. Every row whose position is at or before selectedPosition is
 * marked selected, which gives a cumulative fill. The default of -1 leaves every row unselected.
 */
package com.quavarix.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.user.Resources;

public class RateUSAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * setSelectedPosition only stores the value, so rows already on screen keep their state until
     * they are bound again.
     */
    public int selectedPosition = -1;
    /**
     * Copied into an ArrayList so the adapter's data list is growable rather than fixed-size.
     */
    public static final List<Integer> rateResIds = new ArrayList<>(
            Arrays.asList(
                    Resources.Mipmap.user_rate_1,
                    Resources.Mipmap.user_rate_2,
                    Resources.Mipmap.user_rate_3,
                    Resources.Mipmap.user_rate_4,
                    Resources.Mipmap.user_rate_5
            )
    );

    public RateUSAdapter() {
        super(Resources.Layout.user_item_rate_us, rateResIds);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer drawableId) {
        holder.setImageResource(Resources.Id.iv_rate, drawableId);
        // With selectedPosition 2, rows 0, 1 and 2 are selected and rows 3 and 4 are not.
        holder.itemView.setSelected(selectedPosition >= holder.getAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
