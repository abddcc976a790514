/*
 * Adapts a list of AccountInfo entries to banner pages. Each page inflates the advertisement item
 * layout and stretches it to fill the banner. Binding writes the entry's phone field as the
 * description text and loads its address field as the image through the given fragment.
 */
package com.quavarix.module_chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavarix.module_chat.databinding.ChatItemBannerAdvertisementBinding;
import com.youth.banner.adapter.BannerAdapter;

import app.response.profile.AccountInfo;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.platform.chat.R;

import java.util.List;

public class AdvertisementBannerAdapter extends BannerAdapter<AccountInfo, AdvertisementBannerAdapter.Holder> {
    /**
     * Passed to ImageLoader.with for every page's image.
     */
    public Fragment fragment;

    public AdvertisementBannerAdapter(List<AccountInfo> advertisements, Fragment fragment) {
        super(advertisements);
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_banner_advertisement, parent, false);
        // Replaces the inflated params with MATCH_PARENT on both axes, so each page fills the
        // banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, AccountInfo data, int position, int size) {
        // The binding is rebuilt from the item view on every bind instead of being cached in
        // Holder.
        ChatItemBannerAdvertisementBinding binding = ChatItemBannerAdvertisementBinding.bind(holder.itemView);

        binding.tvDes.setText(data.phone);

        ImageLoader.with(fragment)
                .load(data.address)
                .apply(ImageOptions.standard())
                .into(binding.icon);
    }

    /**
     * A plain holder; views are reached through the binding in onBindView.
     */
    public class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
