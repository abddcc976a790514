/*
 * Binds UserProfile items into home_item_nearby rows, where the row at adapter position 0 also
 * carries a header background and top padding. Each full bind sets the state of every view,
 * clearing header styling and hiding empty text labels, so recycled rows show nothing stale. As in
 * the hot grid, the payload overload refreshes only the say-hi icons for SAY_HI_PAYLOAD and falls
 * back to a full bind when there are no payloads.
 */
package com.quavarix.module_home.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_home.databinding.HomeItemNearbyBinding;

import app.remote.model.UserProfile;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import home.ModuleRes;
import app.core.library.util.DisplayUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NearbyAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    public static final String SAY_HI_PAYLOAD = "sayHi";

    /**
     * Fetched once from the application context when the adapter is built; the same Drawable
     * instance is reused for whichever view is bound at position 0.
     */
    public Drawable headerBackground = ContextCompat.getDrawable(MyApplication.getContext(), ModuleRes.DrawableRes.home_header_bg);

    /**
     * 20 dp in pixels, used as top padding for the first row only.
     */
    public int topPadding = DisplayUtil.dpToPx(20f);

    public NearbyAdapter() {
        super(ModuleRes.LayoutRes.home_item_nearby);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserProfile item) {
        HomeItemNearbyBinding binding = HomeItemNearbyBinding.bind(holder.itemView);
        // The first item carries the list header background
        if (holder.getAdapterPosition() == 0) {
            binding.getRoot().setBackground(headerBackground);
            binding.getRoot().setPaddingRelative(0, topPadding, 0, 0);
        } else {
            // Later rows clear both the background and the padding, because a recycled view may
            // have been the first row.
            binding.getRoot().setBackground(null);
            binding.getRoot().setPaddingRelative(0, 0, 0, 0);
        }
        binding.nameText.setText(item.getName());
        // The online dot shows when the user is online or approved; either one is enough.
        binding.onlineIcon.setVisibility(item.isOnline() || item.isApproved() ? View.VISIBLE : View.GONE);
        ImageLoader.with(getContext())
                .load(item.getProvince())
                .apply(ImageOptions.avatarOptions())
                .into(binding.avatarImage);
        // An intro of exactly "1" picks the man icon, and anything else, null included, picks the
        // woman icon; the score number becomes this label's text.
        binding.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("1", item.getIntro()) ?
                ModuleRes.DrawableRes2.common_icon_gender_man :
                ModuleRes.DrawableRes2.common_icon_gender_woman, 0, 0, 0);
        binding.genderText.setText(String.valueOf(item.getScore()));
        // Signature wins over title. TextUtils.isEmpty treats null and "" alike, so the label
        // hides only when both are empty.
        if (!TextUtils.isEmpty(item.getSignature())) {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(item.getSignature());
        } else if (!TextUtils.isEmpty(item.getTitle())) {
            binding.locationText.setVisibility(View.VISIBLE);
            binding.locationText.setText(item.getTitle());
        } else {
            binding.locationText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getPhotoUrl())) {
            binding.distanceText.setVisibility(View.VISIBLE);
            // The photo URL value is passed as the format argument of the _km string resource.
            binding.distanceText.setText(getContext().getString(ModuleRes.StringRes2._km, item.getPhotoUrl()));
        } else {
            binding.distanceText.setVisibility(View.GONE);
        }
        binding.hiIcon.setVisibility(item.isPremium() ? View.GONE : View.VISIBLE);
        binding.messageIcon.setVisibility(item.isPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserProfile item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            // Partial refresh: only the say-hi state is updated
            HomeItemNearbyBinding binding = HomeItemNearbyBinding.bind(holder.itemView);
            // Only the first payload is read, and it is cast to String.
            String payload = (String) payloads.get(0);
            switch (payload) {
                case SAY_HI_PAYLOAD:
                    binding.hiIcon.setVisibility(item.isPremium() ? View.GONE : View.VISIBLE);
                    binding.messageIcon.setVisibility(item.isPremium() ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

}
