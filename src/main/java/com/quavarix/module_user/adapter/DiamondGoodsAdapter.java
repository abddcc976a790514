/*
 * Binds ItemDetail rows into a diamond-package list item. Each row shows the level as a count, a
 * price text built from two fields and an optional label. The row's icon is picked by adapter
 * position from a fixed five-entry table, and rows past the fifth reuse the last icon.
 */
package com.quavarix.module_user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.remote.model.ItemDetail;
import app.user.Resources;

public class DiamondGoodsAdapter extends BaseQuickAdapter<ItemDetail, BaseViewHolder> {

    /**
     * Indexed by adapter position: position 0 shows the first icon and position 4 the fifth.
     */
    public static final int[] diamondIconIds = {
            Resources.Drawable.user_good_diamond1,
            Resources.Drawable.user_good_diamond2,
            Resources.Drawable.user_good_diamond3,
            Resources.Drawable.user_good_diamond4,
            Resources.Drawable.user_good_diamond5
    };

    public DiamondGoodsAdapter() {
        super(Resources.Layout.user_item_diamond);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ItemDetail item) {
        // The price view is hidden only when weight is 0, but its text is still set two lines
        // below.
        holder.<TextView>getView(Resources.Id.tv_good_price).setVisibility(item.weight == 0 ? View.GONE : View.VISIBLE);
        holder.setText(Resources.Id.tv_diamond_num, item.level + "");
        // Plain string concatenation with no separator, so a summary "a" and a type "b" give "ab".
        holder.setText(Resources.Id.tv_good_price, item.summary + item.type);
        holder.setVisible(Resources.Id.tv_label, !TextUtils.isEmpty(item.url));
        holder.setText(Resources.Id.tv_label, item.url);

        // Clamps the index to the table, so position 7 falls to the else branch and uses index 4,
        // the last icon.
        if (holder.getAdapterPosition() < diamondIconIds.length) {
            holder.setImageResource(Resources.Id.iv_good_icon, diamondIconIds[holder.getAdapterPosition()]);
        } else {
            holder.setImageResource(Resources.Id.iv_good_icon, diamondIconIds[diamondIconIds.length - 1]);
        }
    }
}
