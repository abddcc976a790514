/*
 * Shows the system notification list, fetched ten at a time into a RecyclerView with
 * pull-to-refresh and load-more. Every load goes through loadNotifications, which requests page 1
 * on refresh or the page after pageIndex on load-more. pageIndex advances only when a response is
 * applied. An EmptyView overlay covers the list while loading, when a refresh returns nothing, and
 * on error, where tapping it retries a refresh.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_user.adapter.SystemNotifyAdapter;
import com.quavarix.module_user.databinding.UserActivitySystemNotificationBinding;

import app.core.common.callback.Callback;
import app.api.model.request.PageRequest;
import app.response.BasicResponse;
import app.remote.model.PageResult;
import app.core.user.UserR;
import app.api.service.ServiceApi;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import retrofit2.Response;

public class SystemNotifyActivity extends BaseActivity<UserActivitySystemNotificationBinding> {
    public static final int PAGE_SIZE = 10;
    public SystemNotifyAdapter notifyAdapter;
    /**
     * Last page applied; starts at 1 because the first load is a refresh for page 1.
     */
    public int pageIndex = 1;

    @Override
    public UserActivitySystemNotificationBinding createBinding() {
        return UserActivitySystemNotificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleBar().setTitle(getResources().getString(UserR.string.System_notification));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                loadNotifications(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                loadNotifications(true);
            }
        });
        binding.rvNotify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        notifyAdapter = new SystemNotifyAdapter();
        binding.rvNotify.setAdapter(notifyAdapter);
        // The overlay shows loading until the first response hides it or swaps in the empty or
        // error state.
        binding.loadingView.showLoading();
        binding.loadingView.setOnClickStatusListener(new EmptyView.OnClickStatusListener() {
            @Override
            public void onClickStatus(View view, EmptyView.Status status) {
                //重试
                if (status == EmptyView.Status.error) {
                    // Only the error state retries; taps on other states are ignored.
                    loadNotifications(true);
                }
            }
        });
        loadNotifications(true);
    }

    private void loadNotifications(final boolean refresh) {
        // Example: with pages 1 and 2 loaded, pageIndex is 2, so load-more asks for page 3, while
        // refresh always asks for page 1.
        int nextPage = refresh ? 1 : (pageIndex + 1);
        // Copied into a final local so the callback records which page it applied.
        final int finalPage = nextPage;
        ServiceApi.fetchPageInfo(this, new PageRequest(nextPage, PAGE_SIZE), new Callback<BasicResponse<PageResult>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<PageResult>> response) {
                super.onSuccess(response);
                PageResult pageResult = response.body().getData();
                if (refresh) {
                    // A refresh replaces the whole list, and an empty first page switches the
                    // overlay to the no-data state.
                    notifyAdapter.setList(pageResult.records);
                    if (pageResult.records.size() > 0) {
                        binding.loadingView.hide();
                    } else {
                        binding.loadingView.showNoDataDefault();
                    }
                    pageIndex = finalPage;
                } else {
                    notifyAdapter.addData(pageResult.records);
                    binding.loadingView.hide();
                    // An empty later page leaves pageIndex unchanged, so the next load-more asks
                    // for the same page number again.
                    if (pageResult.records.size() > 0) {
                        pageIndex = finalPage;
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Any request error, refresh or load-more, replaces the overlay with the error
                // state, whose tap retries from page 1.
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both are called whichever gesture started the request, stopping either indicator
                // after success or error.
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    public static void requestNotifications(SystemNotifyActivity activity, boolean refresh) {
        activity.loadNotifications(refresh);
    }

    public static SystemNotifyAdapter getNotifyAdapter(SystemNotifyActivity activity) {
        return activity.notifyAdapter;
    }

    public static int setPageIndex(SystemNotifyActivity activity, int value) {
        return activity.pageIndex = value;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SystemNotifyActivity.class);
        context.startActivity(intent);
    }
}
