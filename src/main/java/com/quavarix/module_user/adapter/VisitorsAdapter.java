/*
 * Shows profile visitors in one of two layouts, chosen once in the constructor from the vip flag.
 * convert branches on the same flag to pick the matching binding class. The vip branch fills in
 * the full profile. The non-vip branch shows clear avatars for the first three rows and blurred
 * avatars with an unlock overlay for all later rows.
 */
package com.quavarix.module_user.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_user.databinding.UserItemVisitorNoVipBinding;
import com.quavarix.module_user.databinding.UserItemVisitorVipBinding;

import app.browser.ImageOptions;
import app.browser.ImageLoader;
import app.remote.model.UserProfile;
import app.user.Resources;

import java.util.List;

public class VisitorsAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    /**
     * Must keep matching the layout chosen in the constructor, because convert uses it to choose
     * which binding class wraps the inflated row.
     */
    public boolean vip;

    public VisitorsAdapter(boolean vip, List<UserProfile> data) {
        // The layout id is fixed here, so one adapter instance never mixes the two row layouts.
        super(vip ? Resources.Layout.user_item_visitor_vip : Resources.Layout.user_item_visitor_no_vip, data);
        this.vip = vip;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserProfile item) {
        if (vip) {
            UserItemVisitorVipBinding binding = UserItemVisitorVipBinding.bind(holder.itemView);
            // The avatar image is loaded from the getProvince value.
            ImageLoader.with(getContext())
                    .load(item.getProvince())
                    .apply(ImageOptions.avatarOptions())
                    .into(binding.ivHead);

            binding.tvNickname.setText(item.getName());
            // The online marker shows if either online or approved is true, and hides only when
            // both are false.
            binding.ivOnline.setVisibility(item.online || item.approved ? View.VISIBLE : View.GONE);
            // An intro of exactly "2" picks the woman icon, and any other value, including null,
            // picks the man icon. The three zeros leave the other sides without a drawable.
            binding
                    .tvGender
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            TextUtils.equals("2", item.getIntro()) ? Resources.Drawable.common_icon_gender_woman : Resources.Drawable.common_icon_gender_man,
                            0,
                            0,
                            0
                    );

            // Appending "" makes the score display as text instead of being treated as a resource
            // id.
            binding.tvGender.setText(item.getScore() + "");
            // Prefers signature and falls back to title. The location view is hidden only when
            // both are empty.
            if (!TextUtils.isEmpty(item.getSignature())) {
                binding.tvLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText(item.getSignature());
            } else if (!TextUtils.isEmpty(item.getTitle())) {
                binding.tvLocation.setVisibility(View.VISIBLE);
                binding.tvLocation.setText(item.getTitle());
            } else {
                binding.tvLocation.setVisibility(View.GONE);
            }

            // photoUrl is passed as the single format argument of the _km string resource.
            if (!TextUtils.isEmpty(item.getPhotoUrl())) {
                binding.tvDistance.setVisibility(View.VISIBLE);
                binding.tvDistance.setFormatText(Resources.Strings._km, new String[]{item.getPhotoUrl()});
            } else {
                binding.tvDistance.setVisibility(View.GONE);
            }
        } else {
            UserItemVisitorNoVipBinding binding = UserItemVisitorNoVipBinding.bind(holder.itemView);
            // Positions 0, 1 and 2 show the clear avatar, and position 3 onward is blurred.
            if (holder.getBindingAdapterPosition() < 3) {
                ImageLoader.with(getContext())
                        .load(item.getProvince())
                        .apply(ImageOptions.avatarOptions())
                        .into(binding.ivHead);
                // Both branches set the unlock overlay, because recycled rows would otherwise
                // carry over the other branch's state.
                binding.llUnlock.setVisibility(View.GONE);
            } else {
                // Shown together with the blurred avatar on every row from the fourth onward.
                binding.llUnlock.setVisibility(View.VISIBLE);

                ImageLoader.with(getContext())
                        .load(item.getProvince())
                        .apply(ImageOptions.blurOptions())
                        .into(binding.ivHead);
            }

        }
    }
}
