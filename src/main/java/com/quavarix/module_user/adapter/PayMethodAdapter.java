/*
 * Renders each MemberInfo as a payment-method row that holds only an icon, loaded as an image from
 * the item's type field.
 */
package com.quavarix.module_user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_user.databinding.UserItemPayBinding;

import app.browser.ImageLoader;
import app.remote.model.MemberInfo;
import app.user.Resources;

public class PayMethodAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {

    public PayMethodAdapter() {
        super(Resources.Layout.user_item_pay);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MemberInfo item) {
        // Bind wraps the row's existing views, so calling it on every bind inflates nothing new.
        UserItemPayBinding binding = UserItemPayBinding.bind(holder.itemView);
        ImageLoader.with(getContext())
                .load(item.type)
                .into(binding.methodIcon);
    }
}
