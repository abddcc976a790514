/*
 * Feeds a list of AccountInfo into a banner carousel, one image page per item. onCreateHolder
 * inflates a single-image layout and caches its ImageView. onBindView loads the item's address
 * field into that view with the standard image options.
 */
package com.quavarix.module_user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.browser.ImageLoader;
import app.response.profile.AccountInfo;
import app.user.Resources;
import app.browser.ImageOptions;

import java.util.List;

public class GoodBannerAdapter extends BannerAdapter<AccountInfo, GoodBannerAdapter.GoodBannerHolder> {
    /**
     * Used as the image loader's context for every page, and set once in the constructor.
     */
    public FragmentActivity activity;

    public GoodBannerAdapter(List<AccountInfo> advertises, FragmentActivity activity) {
        super(advertises);
        this.activity = activity;
    }

    @Override
    public void onBindView(GoodBannerHolder holder, AccountInfo data, int position, int size) {
        // position and size are not used, so only the item's address decides what the page shows.
        ImageLoader.with(activity).load(data.address).apply(ImageOptions.standard()).into(holder.bannerImage);
    }

    @Override
    public GoodBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing parent supplies layout params, and false leaves attaching to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Resources.Layout.user_item_banner, parent, false);
        return new GoodBannerHolder(itemView);
    }

    public static class GoodBannerHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public GoodBannerHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a page does not search the view tree again.
            this.bannerImage = (ImageView) itemView.findViewById(Resources.Id.iv_banner);
        }
    }
}
