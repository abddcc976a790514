/*
 * Binds UserProfile items into home_item_today cells, loading the getProvince value as the avatar
 * with the avatar image options and showing the user's name. No per-position state is kept, so
 * nothing needs resetting when a cell is recycled.
 */
package com.quavarix.module_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_home.databinding.HomeItemTodayBinding;

import app.remote.model.UserProfile;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import home.ModuleRes;

import org.jetbrains.annotations.NotNull;

public class TodayAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    public TodayAdapter() {
        super(ModuleRes.LayoutRes.home_item_today);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserProfile item) {
        HomeItemTodayBinding binding = HomeItemTodayBinding.bind(holder.itemView);
        ImageLoader.with(getContext())
                .load(item.getProvince())
                .apply(ImageOptions.avatarOptions())
                .into(binding.avatarImage);
        binding.nameText.setText(item.getName());
    }

}
