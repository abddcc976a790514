/*
 * Shows who visited the current user, in one of two layouts chosen by the account's active flag
 * from ItemLoader. Each onStart and each error retry re-reads that flag. visitorType remembers the
 * layout last applied, starting at -1, and the visitor list is fetched again only on the first
 * load or when the flag changes. Active accounts get a vertical list with a video-call button per
 * row. Other accounts get a three-column grid with a hint naming the current user, where only the
 * first three entries open a profile and the rest route to the VIP page.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_user.adapter.VisitorsAdapter;
import com.quavarix.module_user.databinding.UserActivityVisitorsBinding;

import app.response.BasicResponse;
import app.remote.model.UserProfile;
import app.response.session.TokenStatus;
import app.core.common.callback.Callback;
import app.browser.ItemLoader;
import app.browser.UserManager;
import app.ui.options.DisplayOptions;
import app.main.user.R;
import app.api.service.ServiceApi;
import app.core.library.util.DisplayUtil;

import java.util.List;

import retrofit2.Response;

/**
 * 访客页面
 */
public class VisitorsActivity extends BaseActivity<UserActivityVisitorsBinding> {

    /**
     * 访客列表类型（1:VIP用户完整列表;0:3个访客）
     */
    public int visitorType = -1;

    @Override
    public UserActivityVisitorsBinding createBinding() {
        return UserActivityVisitorsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化顶部栏
        getTitleBar().setTitle(getResources().getString(R.string.user_Visitors));

        // 错误状态切换时，重新加载VIP数据
        binding.loadingView.setOnClickStatusListener((view, status) -> {
            if (status == EmptyView.Status.error) {
                // The loading view is shown again before the status is re-read. observeVipStatus
                // then refetches visitors because both error paths reset visitorType to -1.
                binding.loadingView.showLoading();
                // 重新加载用户VIP状态
                observeVipStatus();
            }
        });

        // onStart runs after onCreate, so the first status read already happens with the loading
        // view showing.
        binding.loadingView.showLoading();
    }

    @Override
    public void onStart() {
        // Re-reading the flag on every start means a change made while the page was in the
        // background, such as after opening the VIP page from here, rebuilds the list in the other
        // layout.
        super.onStart();
        // 获取VIP状态并刷新访客列表
        observeVipStatus();
    }

    /**
     * 加载访客列表
     */
    private void loadVisitors() {
        ServiceApi.fetchAllUsers(this, new Callback<BasicResponse<List<UserProfile>>>(this) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // Nothing was loaded, so the retry counts as a first load again.
                visitorType = -1;
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
                super.onSuccess(response);
                List<UserProfile> data = response.body().getData();
                // Reads visitorType when the response arrives; observeVipStatus assigns it right
                // after starting this request, so a callback that runs later sees the flag that
                // triggered the fetch.
                if (visitorType == 1) {
                    renderFullVisitors(data);
                } else {
                    renderRecentVisitors(data);
                }

                // An empty response still builds its layout first, and then the empty view covers
                // it.
                if (data.size() > 0) {
                    binding.loadingView.hide();
                } else {
                    binding.loadingView.showNoDataDefault();
                }

            }
        });
    }

    /**
     * 获取当前用户类型和加载访客列表
     */
    private void observeVipStatus() {
        ItemLoader.getInstance().load(this, new ItemLoader.LoadCallback() {
            @Override
            public void onError(int code) {
                // The error view now covers the list, so the retry counts as a first load again.
                visitorType = -1;
                binding.loadingView.showError();
            }

            @Override
            public void onLoaded(TokenStatus body) {
                // An active flag maps to 1 (full list); an inactive one maps to 0 (grid of recent
                // visitors).
                int newType = body.active ? 1 : 0;

                // 首次加载或VIP状态变化时重新加载访客列表
                if (visitorType == -1 || visitorType != newType) {
                    loadVisitors();
                }

                VisitorsActivity.this.visitorType = newType;
            }
        });
    }

    /**
     * Starts the page with an explicit intent from any context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VisitorsActivity.class);
        context.startActivity(intent);
    }


    /**
     * 渲染最近访客列表（非VIP用户展示）
     */
    private void renderRecentVisitors(List<UserProfile> users) {
        // Accounts without the active flag always see the unlock button.
        binding.unlockVip.setVisibility(View.VISIBLE);

        // 访客提示文本
        UserProfile user = UserManager.getInstance().getCurrentUser();
        if (user != null) {
            binding.visitorHint.setVisibility(View.VISIBLE);
            // Inserts the current user's name into the hint's format string, styled with the given
            // color and a radius of 20.
            binding.visitorHint.setFormatText(R.string.user_recent_visitor_hint, new DisplayOptions[]{DisplayOptions.create()
                    .setColorRes(R.color.color_ff733b)
                    .setRadius(20)
                    .setText(user.getName())});
        } else {
            binding.visitorHint.setVisibility(View.GONE);
        }

        // A new adapter and layout manager are created on every render, so switching layouts
        // replaces the previous one completely.
        VisitorsAdapter adapter = new VisitorsAdapter(false, users);
        binding.visitors.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.visitors.setLayoutManager(layoutManager);
        // Adds 30dp side padding for the grid. renderFullVisitors resets it to zero because both
        // layouts share this RecyclerView.
        binding.visitors.setPadding(DisplayUtil.dpToPx(30.0F), 0, DisplayUtil.dpToPx(30.0F), 0);

        adapter.setOnItemClickListener((baseQuickAdapter, view, positions) -> {
            // Positions 0 to 2 open a profile; position 3 and later, for example, go to the VIP
            // page.
            if (positions <= 2) {
                // 点击前3个访问者，跳用户详情页
                UserProfile item = adapter.getItemOrNull(positions);
                if (item != null) {
                    // The profile route receives getNickname() under the key userStringId.
                    ARouter.getInstance()
                            .build("/user/detail/activity")
                            .withString("userStringId", item.getNickname())
                            .navigation(this);
                }
            } else {
                // 点击其余访客，展示 VIP 会员页
                ARouter.getInstance()
                        .build("/user/login/vip/activity")
                        .navigation(this);
            }
        });
        binding.unlockVip.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/user/login/vip/activity")
                    .navigation(this);
        });
    }

    /**
     * 渲染完整VIP访客列表（VIP用户展示）
     */
    private void renderFullVisitors(List<UserProfile> users) {
        binding.visitorHint.setVisibility(View.GONE);
        binding.unlockVip.setVisibility(View.GONE);

        VisitorsAdapter adapter = new VisitorsAdapter(true, users);
        binding.visitors.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.visitors.setLayoutManager(layoutManager);
        // Clears any grid padding left from an earlier non-active render.
        binding.visitors.setPadding(0, 0, 0, 0);
        adapter.setOnItemClickListener((baseQuickAdapter, view, positions) -> {
            UserProfile item = adapter.getItemOrNull(positions);
            if (item != null) {
                ARouter.getInstance()
                        .build("/user/detail/activity")
                        .withString("userStringId", item.getNickname())
                        .navigation(this);
            }
        });

        // Registering iv_video is what lets the child click listener below fire for that view.
        adapter.addChildClickViewIds(R.id.iv_video);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, pos) -> {
            UserProfile item = adapter.getItemOrNull(pos);
            if (item != null) {
                if (view.getId() == R.id.iv_video) {
                    // 发起视频通话
                    ChatService chatService = (ChatService) ARouter
                            .getInstance()
                            .build("/chat/service")
                            .navigation(this);
                    if (chatService != null) {
                        // The chat service is resolved by route at tap time, and a null result
                        // ignores the tap; the final argument is passed as given.
                        chatService.launchCall(this, this, item, 1);
                    }
                }
            }
        });
    }

}
