/*
 * Adapts UserProfile entries to banner pages that show a name, an avatar and chat and video
 * buttons. Pages are inflated to fill the banner. Each bind attaches click handlers that pass the
 * profile, its position and the tapped button view to the listener set through setClickListener,
 * so the receiver tells the two actions apart by the view.
 */
package com.quavarix.module_chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavarix.module_chat.databinding.ChatItemBannerAnchorBinding;
import com.youth.banner.adapter.BannerAdapter;

import app.remote.model.UserProfile;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.platform.chat.R;

import java.util.List;

public class AnchorBannerAdapter extends BannerAdapter<UserProfile, AnchorBannerAdapter.Holder> {
    public Fragment fragment;
    /**
     * May be null, in which case taps are ignored. The handlers read this field at click time, so
     * it can be set before or after the pages are bound.
     */
    public OnItemClickListener clickListener;

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public AnchorBannerAdapter(List<UserProfile> advertisements, Fragment fragment) {
        super(advertisements);
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_banner_anchor, parent, false);
        // MATCH_PARENT on both axes makes every page fill the banner.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    @Override
    public void onBindView(Holder holder, UserProfile data, int position, int size) {
        ChatItemBannerAnchorBinding binding = ChatItemBannerAnchorBinding.bind(holder.itemView);
        binding.name.setText(data.getName());

        ImageLoader.with(fragment)
                .load(data.getAvatar())
                .apply(ImageOptions.standard())
                .into(binding.icon);

        // The lambda captures this bind's data and position, so a reused page reports the values
        // of its latest bind.
        binding.chat.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onClick(data, position, binding.chat);
        });

        binding.video.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onClick(data, position, binding.video);
        });

    }

    public interface OnItemClickListener {
        /**
         * view is binding.chat or binding.video, and this is how the receiver knows which button
         * was pressed.
         */
        void onClick(UserProfile data, int index, View view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
