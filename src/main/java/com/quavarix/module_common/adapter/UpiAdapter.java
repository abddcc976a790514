/*
 * Lists resolved apps, one row per ResolveInfo, showing each app's label and icon as read from the
 * PackageManager of the adapter's context.
 */
package com.quavarix.module_common.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_common.databinding.CommonItemRvUpiBinding;

import app.R;

import org.jetbrains.annotations.NotNull;

public class UpiAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {
    public UpiAdapter() {
        super(R.layout.common_item_rv_upi);
    }
    @Override
    public void convert(@NotNull BaseViewHolder holder, ResolveInfo info) {
        CommonItemRvUpiBinding binding=CommonItemRvUpiBinding.bind(holder.itemView);
        // Label and icon are loaded from the package manager on every bind rather than cached, so
        // each recycled row queries it again.
        PackageManager packageManager = getContext().getPackageManager();
        binding.appName.setText(info.loadLabel(packageManager).toString());
        binding.logo.setImageDrawable(info.loadIcon(packageManager));
    }
}
