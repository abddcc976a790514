/*
 * Shows user profiles as image tiles, loading the image referenced by each item's getProvince()
 * value into the row's root view, with at most six rows shown.
 */
package com.quavarix.module_main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_main.databinding.MainItemRegisterGuideBinding;

import app.remote.model.UserProfile;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import main.AppResources;

import org.jetbrains.annotations.NotNull;

/**
 * 注册引导适配器
 */
public class RegisterGuideAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    public RegisterGuideAdapter() {
        super(AppResources.Layout.main_item_register_guide);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserProfile item) {
        MainItemRegisterGuideBinding binding = MainItemRegisterGuideBinding.bind(helper.itemView);
        // The bound root is the ShapedImageView itself, so the image goes straight into the row
        // view.
        ImageLoader.with(getContext()).load(item.getProvince()).apply(ImageOptions.standard()).into(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        // Caps the row count: ten items show six, while four items or null data defer to the base
        // count.
        if (getData() == null || getData().size() <= 6) {
            return super.getItemCount();
        }
        return 6;
    }
}
