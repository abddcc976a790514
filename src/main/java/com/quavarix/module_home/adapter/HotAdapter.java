/*
 * Binds UserProfile items into home_item_hot grid cells. The two-argument convert rebuilds all of
 * the cell's state on each bind because cells are recycled: column margins, the two images, the
 * name, the online/busy label with its matching title margin, and the say-hi icons. The payload
 * overload lets a caller refresh only the icons by notifying a change with SAY_HI_PAYLOAD. With no
 * payloads it does a full convert instead.
 */
package com.quavarix.module_home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_home.databinding.HomeItemHotBinding;

import app.remote.model.UserProfile;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import home.ModuleRes;

import app.core.library.util.DisplayUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotAdapter extends BaseQuickAdapter<UserProfile, BaseViewHolder> {

    /**
     * Payload string checked by the three-argument convert; any other payload string leaves the
     * cell as it is.
     */
    public static final String SAY_HI_PAYLOAD = "sayHi";

    /**
     * Pixel values converted from 10, 5 and 60 dp once, when the adapter is built; the third is
     * the title end margin used while the status label shows.
     */
    public int largeMargin = DisplayUtil.dpToPx(10f),
            smallMargin = DisplayUtil.dpToPx(5f),
            statusMarginEnd = DisplayUtil.dpToPx(60f);

    public HotAdapter() {
        super(ModuleRes.LayoutRes.home_item_hot);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UserProfile item) {
        HomeItemHotBinding binding = HomeItemHotBinding.bind(holder.itemView);
        // The cast requires the list to use a GridLayoutManager. Each branch below sets both
        // margins, so a recycled cell never keeps the other column's spacing: position 0 gets
        // start 5dp and end 10dp, and position 1 gets start 10dp and end 5dp. The params are set
        // back afterwards so the change takes effect.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
        // Alternate the horizontal margins between the two grid columns
        if (holder.getAdapterPosition() % 2 != 0) {
            layoutParams.setMarginStart(largeMargin);
            layoutParams.setMarginEnd(smallMargin);
        } else {
            layoutParams.setMarginStart(smallMargin);
            layoutParams.setMarginEnd(largeMargin);
        }
        binding.getRoot().setLayoutParams(layoutParams);
        // The getStatus value is loaded as the background with placeholder options, and the
        // getRemark value goes into countryFlag with flag options.
        ImageLoader.with(getContext())
                .load(item.getStatus())
                .apply(ImageOptions.placeholderOptions())
                .into(binding.backgroundImage);
        binding.nameText.setText(item.getName());
        ImageLoader.with(getContext())
                .load(item.getRemark())
                .apply(ImageOptions.flagOptions())
                .into(binding.countryFlag);
        // Online plus approved shows the busy oval and text, and online alone shows the online
        // ones. The offline branch has to reset the title margin to 0, since a recycled cell may
        // still carry the 60dp set here.
        if (item.isOnline()) {
            if (item.isApproved()) {
                binding.onlineText.setCompoundDrawablesRelativeWithIntrinsicBounds(ModuleRes.DrawableRes.home_item_hot_busy_oval, 0, 0, 0);
                binding.onlineText.setText(ModuleRes.StringRes2.home_item_hot_busy);
            } else {
                binding.onlineText.setCompoundDrawablesRelativeWithIntrinsicBounds(ModuleRes.DrawableRes.home_item_hot_online_oval, 0, 0, 0);
                binding.onlineText.setText(ModuleRes.StringRes2.home_item_hot_online);
            }
            binding.onlineText.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
            titleLayoutParams.setMarginEnd(statusMarginEnd);
            binding.titleLayout.setLayoutParams(titleLayoutParams);
        } else {
            binding.onlineText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
            titleLayoutParams.setMarginEnd(0);
            binding.titleLayout.setLayoutParams(titleLayoutParams);
        }
        // Exactly one icon shows: hiIcon for non-premium users and messageIcon for premium ones.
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
            HomeItemHotBinding binding = HomeItemHotBinding.bind(holder.itemView);
            // Only the first payload is read, and it must be a String; later payloads in the same
            // batch and unknown strings change nothing.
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
