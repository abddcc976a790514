/*
 * Shows a user's photos in one of three display modes. When ItemLoader reports data, every photo
 * loads with standard options and no vip marker. Otherwise the first photo loads normally and
 * later ones use circle options with the vip marker shown. Bind tags each row with its position,
 * and attaching registers that position with the row's cover ImageView in
 * ImageViewLocator.ViewRegistry, so bind must come before attach.
 */
package com.quavarix.module_user.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_user.databinding.UserItemUserDetailPhotoBinding;

import app.browser.ImageLoader;
import app.browser.ItemLoader;
import app.imageviewer.ImageViewLocator;
import app.remote.model.MediaFile;
import app.user.Resources;
import app.browser.ImageOptions;
import org.jetbrains.annotations.NotNull;

public class UserDetailPhotoAdapter extends BaseQuickAdapter<MediaFile, BaseViewHolder> {

    public UserDetailPhotoAdapter() {
        super(Resources.Layout.user_item_user_detail_photo);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MediaFile item) {
        UserItemUserDetailPhotoBinding binding = UserItemUserDetailPhotoBinding.bind(holder.itemView);
        // onViewAttachedToWindow casts this tag to Integer, so it must be set on every bind.
        holder.itemView.setTag(holder.getAdapterPosition());

        // Checked on every bind, so rows bound before and after the loader changes can differ.
        if (ItemLoader.getInstance().hasData()) {
            ImageLoader.with(getContext())
                    .load(item.getPath())
                    .apply(ImageOptions.standard())
                    .into(binding.ivCover);
            binding.ivVip.setVisibility(View.GONE);
        } else if (holder.getAdapterPosition() > 0) {
            ImageLoader.with(getContext())
                    .load(item.getPath())
                    .apply(ImageOptions.commonCircleOptions())
                    .into(binding.ivCover);

            binding.ivVip.setVisibility(View.VISIBLE);
        } else {
            ImageLoader.with(getContext())
                    .load(item.getPath())
                    .apply(ImageOptions.standard())
                    .into(binding.ivCover);
            // Every branch sets the marker explicitly, because a reused holder would otherwise
            // keep the previous row's visibility.
            binding.ivVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NotNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Registers the position stored at bind time, and rebinding the holder at another position
        // replaces the tag before its next attach.
        ImageViewLocator.ViewRegistry.register((Integer) holder.itemView.getTag(), (ImageView) holder.itemView.findViewById(Resources.Id.iv_cover));
    }
}
