/*
 * Binds Record items as system notices, showing a formatted timestamp and HTML content. Clicks on
 * links in the content are reported as keys. A key equal to "vip" in any letter case navigates to
 * a route through ARouter, and other keys are ignored.
 */
package com.quavarix.module_user.adapter;

import com.alibaba.android.arouter.launcher.ARouter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavarix.module_user.databinding.UserItemSystemNotifyBinding;

import app.remote.model.Record;
import app.user.Resources;
import app.core.base.util.DateUtils;

public class SystemNotifyAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

    public SystemNotifyAdapter() {
        super(Resources.Layout.user_item_system_notify);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Record item) {
        UserItemSystemNotifyBinding binding = UserItemSystemNotifyBinding.bind(holder.itemView);
        // The pattern gives a year-month-day date followed by 24-hour hours and minutes.
        holder.setText(Resources.Id.tv_time, DateUtils.format(item.timestamp, "yyyy-MM-dd HH:mm"));
        binding.tvContent.setHtmlText(item.content, true);
        binding
                .tvContent
                .setOnHtmlClickListener(
                        key -> {
                            // Calling equalsIgnoreCase on the literal means a null key returns
                            // false instead of throwing.
                            if ("vip".equalsIgnoreCase(key)) {
                                // Uses the row's own context, so the new screen starts from the
                                // hosting screen.
                                ARouter.getInstance().build("/user/login/vip/activity")
                                        .navigation(holder.itemView.getContext());
                            }
                        }
                );
    }
}
