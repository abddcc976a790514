/*
 * Shows a user's videos as cover images in one of three display modes. When ItemLoader reports
 * data, every cover loads with standard options, the vip marker is hidden and the play icon is
 * shown. Otherwise the first cover does the same, while later ones use circle options, show the
 * vip marker and hide the play icon.
 */
package com.quavarix.module_user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_user.databinding.UserItemUserDetailVideoBinding;

import app.browser.ImageLoader;
import app.browser.ItemLoader;
import app.remote.model.OrderDetail;
import app.user.Resources;
import app.browser.ImageOptions;
import org.jetbrains.annotations.NotNull;

public class UserDetailVideoAdapter extends BaseQuickAdapter<OrderDetail, BaseViewHolder> {

    public UserDetailVideoAdapter() {
        super(Resources.Layout.user_item_user_detail_video);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderDetail item) {
        UserItemUserDetailVideoBinding binding = UserItemUserDetailVideoBinding.bind(holder.itemView);

        // Each branch sets both icons, because holders are reused and an unset icon would keep an
        // earlier row's visibility.
        if (ItemLoader.getInstance().hasData()) {
            ImageLoader.with(getContext())
                    .load(item.getAddress())
                    .apply(ImageOptions.standard())
                    .into(binding.ivCover);
            binding.ivVip.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() > 0) {
            ImageLoader.with(getContext())
                    .load(item.getAddress())
                    .apply(ImageOptions.commonCircleOptions())
                    .into(binding.ivCover);

            // The vip marker and the play icon are never shown together in any branch.
            binding.ivVip.setVisibility(View.VISIBLE);
            binding.ivPlay.setVisibility(View.GONE);
        } else {
            ImageLoader.with(getContext())
                    .load(item.getAddress())
                    .apply(ImageOptions.standard())
                    .into(binding.ivCover);
            binding.ivVip.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
        }
    }
}
