/*
 * Binds each OrderForm to a card showing a looping video and its owner's details. Those details
 * are an avatar, a nickname, a busy or online badge, a gender icon with a score, a location line,
 * a distance and a say-hi or chat button. setAutoPlay arms a one-shot flag, and the next bind of
 * position 0 starts playback and clears it. Updates that carry PAYLOAD_SAY_HI only refresh the two
 * buttons; an update with no payload rebinds everything through convert(helper, item).
 */
package com.quavarix.module_show.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_show.databinding.ShowItemShowBinding;

import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.response.order.OrderForm;
import com.quavarix.show.res.DrawableRes;
import com.quavarix.show.res.IconRes;
import com.quavarix.show.res.LayoutRes;
import com.quavarix.show.res.StringRes2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShowAdapter extends BaseQuickAdapter<OrderForm, BaseViewHolder> {

    /**
     * Cleared by the first bind at position 0, so later rebinds of that row leave playback alone.
     */
    public boolean autoPlayPending;

    public ShowAdapter() {
        super(LayoutRes.show_item_show);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderForm item) {
        ShowItemShowBinding binding = ShowItemShowBinding.bind(helper.itemView);
        // item.name and item.address are handed to the player, with the same placeholder drawable
        // used for both image slots.
        binding.videoView.setVideoUrl(item.name, item.address, DrawableRes.show_placeholder_cover, DrawableRes.show_placeholder_cover);
        binding.videoView.setLooping(true);

        // Only the first item starts playing, and only once
        if (autoPlayPending && helper.getBindingAdapterPosition() == 0) {
            binding.videoView.startPlayLogic();
            // Clearing the flag keeps recycling or refreshing the first row from restarting
            // playback.
            autoPlayPending = false;
        }

        ImageLoader.with(getContext()).load(item.owner.getProvince()).apply(ImageOptions.avatarOptions()).into(binding.ivHead);
        binding.tvNickname.setText(item.owner.getName());

        // Being approved takes precedence over being online, so an approved owner shows the busy
        // badge even while online; with neither, the badge is hidden.
        if (item.owner.approved) {
            binding.tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(IconRes.show_busy_point, 0, 0, 0);
            binding.tvOnline.setText(StringRes2.home_item_hot_busy);
            binding.tvOnline.setVisibility(View.VISIBLE);
        } else if (item.owner.online) {
            binding.tvOnline.setCompoundDrawablesRelativeWithIntrinsicBounds(IconRes.show_online_point, 0, 0, 0);
            binding.tvOnline.setText(StringRes2.home_item_hot_online);
            binding.tvOnline.setVisibility(View.VISIBLE);
        } else {
            binding.tvOnline.setVisibility(View.GONE);
        }

        // An intro value of exactly "2" selects the woman icon; any other value, including null,
        // shows the man icon.
        binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("2", item.owner.getIntro()) ? DrawableRes.common_icon_gender_woman : DrawableRes.common_icon_gender_man, 0, 0, 0);
        // The score is turned into text by string concatenation, so a number such as 25 shows as
        // "25".
        binding.tvGender.setText(item.owner.getScore()+"");

        // The signature is shown when present; otherwise the title is shown; if both are empty,
        // the line is hidden.
        if (!TextUtils.isEmpty(item.owner.getSignature())) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(item.owner.getSignature());
        } else if (!TextUtils.isEmpty(item.owner.getTitle())) {
            binding.tvLocation.setVisibility(View.VISIBLE);
            binding.tvLocation.setText(item.owner.getTitle());
        } else {
            binding.tvLocation.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.owner.getPhotoUrl())) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            // The photo URL string is passed as the only argument to the _km format text.
            binding.tvDistance.setFormatText(StringRes2._km, new String[]{item.owner.getPhotoUrl()});
        } else {
            binding.tvDistance.setVisibility(View.GONE);
        }

        // Exactly one of the two buttons is visible: premium owners get the chat button, all
        // others get say-hi.
        binding.ivSayhi.setVisibility(item.owner.isPremium() ? View.GONE : View.VISIBLE);
        binding.ivChat.setVisibility(item.owner.isPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, OrderForm item, @NotNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            ShowItemShowBinding binding = ShowItemShowBinding.bind(holder.itemView);
            // Only the first payload is read, and it must be a String, or the cast throws.
            String payload = (String) payloads.get(0);
            switch (payload) {
                case PAYLOAD_SAY_HI:
                    binding.ivSayhi.setVisibility(item.owner.isPremium() ? View.GONE : View.VISIBLE);
                    binding.ivChat.setVisibility(item.owner.isPremium() ? View.VISIBLE : View.GONE);
                    break;
                // Unknown payloads change nothing, leaving the row as it was last bound.
                default:
                    break;
            }
        }
    }

    public static final String PAYLOAD_SAY_HI = "sayHi";

    /**
     * Returns true only while autoplay is still pending; it turns false once the first row has
     * started.
     */
    public boolean isAutoPlay() {
        return autoPlayPending;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlayPending = autoPlay;
    }
}
