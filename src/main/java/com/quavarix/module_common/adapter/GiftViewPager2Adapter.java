package com.quavarix.module_common.adapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_common.databinding.CommonVp2ItemGiftListBinding;

import app.R;
import androidx.core.util.Consumer;
import app.response.session.FileRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import u.c.a.d_2;

/**
 * 包含gift RecyclerView 的 ViewPager2 适配器
 */
public class GiftViewPager2Adapter extends BaseQuickAdapter<List<FileRecord>, BaseViewHolder> {
    public Fragment fragment;
    /**
     * This map holds one GiftRVAdapter per page, keyed by k0 of that page's list. The same adapter
     * is reused when the page binds again, so its selection is kept.
     */
    public Map<Integer, GiftRVAdapter> adaptersByKey = new HashMap<>();
    /**
     * This is the adapter of the page bound most recently.
     */
    public GiftRVAdapter currentAdapter;

    public Consumer<FileRecord> listener;

    public GiftViewPager2Adapter(final Fragment fragment) {
        super(R.layout.common_vp2_item_gift_list);
        this.fragment=fragment;
    }

    @Override
    public void I(@d_2 BaseViewHolder holder, List<FileRecord> giftps) {
        CommonVp2ItemGiftListBinding binding=CommonVp2ItemGiftListBinding.bind(holder.itemView);


        // 为当前页面 RecyclerView 获取对应的 Adapter 实例
        currentAdapter=adaptersByKey.get(k0(giftps));
        if (currentAdapter==null){
            currentAdapter=new GiftRVAdapter(fragment);
            adaptersByKey.put(k0(giftps),currentAdapter);
        }
        // 设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(R(), 4);
        binding.giftList.setLayoutManager(layoutManager);

        // 设置 Adapter
        binding.giftList.setAdapter(currentAdapter);

        // 更新数据
        currentAdapter.q1(giftps);
        // The click listener is set again on each bind and replaces the earlier one.
        currentAdapter.c((adapter, view, position) -> {
            if (listener!=null){
                listener.accept((FileRecord) adapter.getItem(position));
            }
            // The clicked page gets the position and every other page is reset to -1, so only one
            // gift across all pages stays selected.
            for (GiftRVAdapter otherAdapter : adaptersByKey.values()) {

                otherAdapter.setSelectedPosition(otherAdapter==adapter?position:-1);
            }

        });
    }


    public void setOnGiftSelectedListener(Consumer<FileRecord> callback) {
        this.listener = callback;
    }
}
