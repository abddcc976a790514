/*
 * Binds ItemDetail rows as vip packages, showing a name, an optional label and a price that
 * depends on weight. A single row is marked selected by comparing its position with
 * selectedPosition.
 */
package com.quavarix.module_user.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.remote.model.ItemDetail;
import app.user.Resources;

public class VipGoodsAdapter extends BaseQuickAdapter<ItemDetail, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts selected. The setter does not rebind rows.
     */
    public int selectedPosition;

    public VipGoodsAdapter() {
        super(Resources.Layout.user_item_vip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ItemDetail item) {
        holder.setText(Resources.Id.tv_good_name, item.label);
        // The label view is shown only for a non-empty url, and the text is set either way.
        holder.setVisible(Resources.Id.tv_label, !TextUtils.isEmpty(item.url));
        holder.setText(Resources.Id.tv_label, item.url);

        // A weight of 0 hides the price and a weight of 1 shows subtitle, while any other value
        // leaves the price view as the reused holder last had it.
        if (item.weight == 0) {
            holder.setGone(Resources.Id.tv_good_price, true);
        } else if (item.weight == 1) {
            holder.setGone(Resources.Id.tv_good_price, false);
            holder.setText(Resources.Id.tv_good_price, item.subtitle);
        }
        // Exactly one position can match, so exactly one visible row is selected.
        holder.itemView.setSelected(selectedPosition == holder.getAdapterPosition());
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
