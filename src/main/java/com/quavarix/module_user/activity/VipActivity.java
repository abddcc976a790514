/*
 * Shows the VIP purchase screen: a privilege list, a three-column grid of goods loaded from the
 * server, a banner carousel and an exit-confirmation dialog whose message comes from a separate
 * request. onCreate wires the views and starts the three loads. Only the goods request drives the
 * shared loading view, and that view's visibility decides whether a back action leaves at once or
 * first opens the intercept dialog. Tapping a grid item stores the selected position in the
 * adapter, and the unlock button sends that item, serialized as JSON, to the payment route. A
 * payment-success or VIP-refresh event delivered on the main thread closes the page.
 */
package com.quavarix.module_user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_user.adapter.GoodBannerAdapter;
import com.quavarix.module_user.adapter.MemberPrivilegeAdapter;
import com.quavarix.module_user.adapter.VipGoodsAdapter;
import com.quavarix.module_user.databinding.UserActivityVipBinding;
import com.quavarix.module_user.dialog.DiamondInterceptDialog;
import com.quavarix.module_user.dialog.VipInterceptDialog;

import app.api.model.session.SessionCountBody;
import app.api.model.request.ModeRequest;
import app.api.model.request.TypeCode;
import app.response.BasicResponse;
import app.response.profile.AccountInfo;
import app.remote.model.ItemDetail;
import app.remote.model.Keyword;
import app.core.common.callback.Callback;
import app.auth.GooglePaySuccessEvent;
import app.auth.VipStatusRefreshEvent;
import app.main.user.R;
import app.api.service.ServiceApi;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * VIP会员页面
 * 路由地址: /user/login/vip/activity
 */
@Route(path = "/user/login/vip/activity", name = "VIP")
public class VipActivity extends BaseActivity<UserActivityVipBinding> {

    /**
     * Created in onCreate before any request starts, so loadMemberInfo's callback can set its
     * message. Confirming closes the page; cancelling only dismisses the dialog.
     */
    public VipInterceptDialog vipInterceptDialog;
    /**
     * Holds both the goods list and the selected position that the unlock button reads.
     */
    public VipGoodsAdapter vipGoodsAdapter;

    /**
     * 判断是否状态 View 显示（加载中、错误、空状态）
     */
    private boolean isStatusViewVisible() {
        // Only GONE counts as hidden, so loading, error and empty states all report true and let
        // back close the page directly.
        return binding.loadingView.getVisibility() != View.GONE;
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public UserActivityVipBinding createBinding() {
        return UserActivityVipBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化标题栏
        getTitleBar().setTitleWithBackListener(getResources().getString(R.string.user_VIP), 0, v -> {
            // While a status screen is showing, the back arrow finishes at once; once goods are
            // visible it opens the intercept dialog instead.
            if (isStatusViewVisible()) {
                finish();
            } else {
                showVipInterceptDialog();
            }
        });

        // 会员特权列表
        MemberPrivilegeAdapter privilegeAdapter = new MemberPrivilegeAdapter();
        binding.privilege.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.privilege.setAdapter(privilegeAdapter);

        // VIP商品列表
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.goods.setLayoutManager(layoutManager);
        vipGoodsAdapter = new VipGoodsAdapter();
        binding.goods.setAdapter(vipGoodsAdapter);

        // 初始化VIP拦截弹窗
        vipInterceptDialog = new VipInterceptDialog();
        vipInterceptDialog.setListener(new DiamondInterceptDialog.ActionListener() {
            @Override
            public void onConfirm() {
                vipInterceptDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                vipInterceptDialog.dismiss();
            }
        });

        // All three requests start together. Only loadVipGoods touches the loading view, so a
        // failed banner or message request leaves the page usable.
        loadVipGoods();
        loadBanners();
        loadMemberInfo();

        // 点击状态切换（错误时重试）
        binding.loadingView.setOnClickStatusListener((view, status) -> {
            // Only the error state retries, and it retries only the goods request; banners and the
            // dialog message are not reloaded.
            if (status == EmptyView.Status.error) {
                loadVipGoods();
            }
        });

        // 商品选择
        vipGoodsAdapter.setOnItemClickListener((baseQuickAdapter, view, positions) -> {
            // Refreshes every item rather than just the tapped one, so both the old and the new
            // selection are rebound.
            vipGoodsAdapter.setSelectedPosition(positions);
            vipGoodsAdapter.notifyDataSetChanged();
        });

        // 点击解锁按钮，传递完整商品信息
        binding.unlockVip.setOnClickListener(v -> {
            // Requires loaded goods and a non-negative selection; getItemOrNull still returns null
            // for a position past the end, which skips navigation.
            if (vipGoodsAdapter.getData().size() > 0 && vipGoodsAdapter.getSelectedPosition() >= 0) {
                ItemDetail item = vipGoodsAdapter.getItemOrNull(vipGoodsAdapter.getSelectedPosition());
                if (item != null) {
                    // The whole item goes to the payment route as a Gson JSON string under the key
                    // goods.
                    ARouter.getInstance()
                            .build("/user/pay/activity")
                            .withString("goods", new Gson().toJson(item))
                            .navigation(this);
                }
            }
        });
    }

    /**
     * 收到支付成功事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(GooglePaySuccessEvent event) {
        // Any GooglePaySuccessEvent delivered on the main thread closes this page.
        finish();
    }

    /**
     * 加载 VIP 商品列表
     */
    private void loadVipGoods() {
        // Shown first, so back handling treats the page as a status screen until goods arrive or
        // the request fails.
        binding.loadingView.showLoading();
        ServiceApi.fetchFilteredList(this, TypeCode.ofTwo(), new Callback<BasicResponse<List<ItemDetail>>>(this) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<BasicResponse<List<ItemDetail>>> response) {
                super.onSuccess(response);
                // A null data list leaves the loading view in its loading state and the adapter
                // unchanged.
                List<ItemDetail> data = response.body().getData();
                if (data != null) {
                    // 选中商品，默认选中第二个
                    if (data.size() >= 2) {
                        vipGoodsAdapter.setSelectedPosition(1);
                        binding.loadingView.hide();
                    } else if (data.size() >= 1) {
                        vipGoodsAdapter.setSelectedPosition(0);
                        binding.loadingView.hide();
                    } else {
                        vipGoodsAdapter.setSelectedPosition(0);
                        binding.loadingView.showNoDataDefault();
                    }
                    // The list is set after the selection, so the first bind already shows the
                    // default choice.
                    vipGoodsAdapter.setList(data);
                }
            }
        });
    }

    /**
     * 加载会员信息（说明文本）
     */
    private void loadMemberInfo() {
        ServiceApi.fetchStatistics(this, ModeRequest.two(), new Callback<BasicResponse<Keyword>>(this) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<BasicResponse<Keyword>> response) {
                super.onSuccess(response);
                Keyword data = response.body().getData();
                if (data != null) {
                    String text = data.text;
                    // The dialog only receives text here; if this request fails, the dialog keeps
                    // whatever message it already had.
                    vipInterceptDialog.setMessage(text);
                }
            }
        });
    }

    /**
     * 加载轮播 Banner
     */
    private void loadBanners() {
        ServiceApi.fetchTagsByFilter(this, new SessionCountBody(1), new Callback<BasicResponse<List<AccountInfo>>>(this) {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<BasicResponse<List<AccountInfo>>> response) {
                super.onSuccess(response);
                List<AccountInfo> data = response.body().getData();
                if (data != null) {
                    // A new adapter is built on each success, and auto-looping starts only when
                    // data exists, so an error or null list leaves the banner idle.
                    binding.banner.setAdapter(new GoodBannerAdapter(data, VipActivity.this));
                    binding.banner.isAutoLoop(true);
                    binding.banner.start();
                }
            }
        });
    }

    /**
     * 显示VIP拦截弹窗
     */
    private void showVipInterceptDialog() {
        // The isAdded check stops repeated back presses from adding the same dialog fragment
        // twice.
        if (vipInterceptDialog != null && !vipInterceptDialog.isAdded()) {
            vipInterceptDialog.show(getSupportFragmentManager(), "vipInterceptDialog");
        }
    }

    /**
     * 物理返回键处理，弹出拦截弹窗
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors the title bar's back arrow: with goods shown, the hardware back key is consumed
        // and the dialog opens. During loading, error or empty states, the key falls through to
        // normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isStatusViewVisible()) {
            showVipInterceptDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * VIP状态刷新事件，关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(VipStatusRefreshEvent event) {
        // A VipStatusRefreshEvent also closes the page.
        finish();
    }
}
