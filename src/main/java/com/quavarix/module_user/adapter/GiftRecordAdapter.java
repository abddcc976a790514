/*
 * Binds each GroupItem into a gift-record row through view binding. The icon is loaded as an
 * image, the count is shown as "x" followed by width, and the name and height are shown as plain
 * text.
 */
package com.quavarix.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_user.databinding.UserItemMyGiftBinding;

import app.browser.ImageLoader;
import app.remote.model.GroupItem;
import app.user.Resources;

public class GiftRecordAdapter extends BaseQuickAdapter<GroupItem, BaseViewHolder> {

    public GiftRecordAdapter() {
        super(Resources.Layout.user_item_my_gift);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GroupItem item) {
        UserItemMyGiftBinding binding = UserItemMyGiftBinding.bind(holder.itemView);
        ImageLoader.with(getContext()).load(item.icon).into(binding.icon);
        // A width of 3 shows as "x3".
        binding.countText.setText("x" + item.width);
        binding.nameText.setText(item.name);
        // Appending "" turns the value into text, so this setText shows it rather than treating an
        // int as a resource id.
        binding.diamondText.setText(item.height + "");
    }
}
