/*
 * Shows LinkItem regions as selectable rows and keeps one selected code. A row is marked selected
 * when its getUrl value equals selectedCode. Tapping a row stores that value through
 * setSelectedCode, which rebinds every row so the previous selection clears.
 */
package com.quavarix.module_home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_home.databinding.HomeItemRegionChooseBinding;

import app.response.content.LinkItem;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import home.ModuleRes;

import org.jetbrains.annotations.NotNull;

public class RegionChooseAdapter extends BaseQuickAdapter<LinkItem, BaseViewHolder> {

    public String selectedCode = "";

    public RegionChooseAdapter() {
        super(ModuleRes.LayoutRes.home_item_region_choose);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LinkItem item) {
        HomeItemRegionChooseBinding binding = HomeItemRegionChooseBinding.bind(holder.itemView);
        binding.getRoot().setSelected(item.getUrl().equals(selectedCode));
        binding.nameText.setSelected(item.getUrl().equals(selectedCode));
        // If getSummary returns null, url.equals throws, and the catch loads the region
        // placeholder and resets the tag. The tag check skips reloading when the view already
        // shows this URL, as on the full rebind that each tap triggers.
        try {
            String url = item.getSummary();
            // The tag remembers the loaded icon so it is not reloaded on every bind
            if (!url.equals(binding.iconView.getTag())) {
                ImageLoader.with(getContext())
                        .load(url)
                        .apply(ImageOptions.flagOptions())
                        .into(binding.iconView);
                binding.iconView.setTag(url);
            }
        } catch (Exception e) {
            ImageLoader.with(getContext())
                    .load(ModuleRes.DrawableRes2.common_icon_region_placeholder)
                    .into(binding.iconView);
            binding.iconView.setTag("");
        }
        binding.nameText.setText(item.getTitle());
        // The listener is replaced on every bind so that it captures the item currently in this
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedCode(item.getUrl());
            }
        });
    }

    public String getSelectedCode() {
        return selectedCode;
    }

    public void setSelectedCode(String selectedCode) {
        this.selectedCode = selectedCode;
        // A full rebind is needed because both the newly and the previously selected rows change
        // state.
        notifyDataSetChanged();
    }

}
