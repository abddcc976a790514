/*
 * A diamond store screen reached through ARouter. It shows the diamond balance, an auto-looping
 * banner and a two-column grid of goods, and opens the pay page with the tapped item serialised as
 * JSON. onCreate builds the grid and an exit-confirmation dialog, then loads the goods, the
 * banners and the dialog message; the balance reloads on every onStart. The title-bar back button
 * and the back key both check canExit, and once the goods and the balance are both shown they ask
 * for confirmation before finishing. The screen also finishes on VIP-refresh or payment-success
 * events.
 */
package com.quavarix.module_user.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_user.adapter.DiamondGoodsAdapter;
import com.quavarix.module_user.adapter.GoodBannerAdapter;
import com.quavarix.module_user.databinding.UserActivityDiamondBinding;
import com.quavarix.module_user.dialog.DiamondInterceptDialog;

import app.api.model.request.ModeRequest;
import app.api.model.request.TypeCode;
import app.response.BasicResponse;
import app.response.profile.AccountInfo;
import app.remote.model.Count;
import app.remote.model.ItemDetail;
import app.remote.model.Keyword;
import app.auth.GooglePaySuccessEvent;
import app.auth.VipStatusRefreshEvent;
import app.core.common.callback.Callback;
import app.core.user.R;
import app.api.service.ServiceApi;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/user/login/diamond/activity", name = "Diamond")
public class DiamondActivity extends BaseActivity<UserActivityDiamondBinding> {
    public DiamondGoodsAdapter goodsAdapter;

    /**
     * Built once in onCreate; loadVipInfo fills in its message, and its listener decides whether
     * to leave.
     */
    public DiamondInterceptDialog interceptDialog;

    /**
     * -1 means no balance has arrived yet; any server value, including 0, counts as known for
     * canExit.
     */
    public int diamondBalance = -1;

    private void showInterceptDialog() {
        // The isAdded check stops the same dialog fragment from being shown twice when back is
        // pressed while it is already open.
        if (interceptDialog != null && !interceptDialog.isAdded()) {
            interceptDialog.show(getSupportFragmentManager(), "diamondInterceptDialog");
        }
    }

    // Leaving directly is allowed until the goods list is shown and the balance is known.
    private boolean canExit() {
        // For example, with the goods shown (loading view GONE) and a balance of 12 this returns
        // false, so leaving is intercepted; while the balance is still -1 it returns true whatever
        // the view state.
        return binding.loadingView.getVisibility() != View.GONE || diamondBalance < 0;
    }

    private void loadBalance(){
        ServiceApi.fetchSummary(this, new Callback<BasicResponse<Count>>(this){
            @Override
            public void onSuccess(Response<BasicResponse<Count>> response) {
                super.onSuccess(response);
                // A missing payload keeps the previous balance and text, so diamondBalance stays
                // -1 if no balance ever arrives.
                if (response.body().getData() == null) {
                    return;
                }
                diamondBalance = response.body().getData().count;
                // Concatenating with "" turns the int into text; an int passed on its own would be
                // treated by setText as a string resource id.
                binding.diamondNumText.setText(""+response.body().getData().count);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void loadBanners(){
        ServiceApi.fetchTagList(this, new Callback<BasicResponse<List<AccountInfo>>>(this){
            @Override
            public void onSuccess(Response<BasicResponse<List<AccountInfo>>> response) {
                super.onSuccess(response);
                List<AccountInfo> banners = response.body().getData();
                // The banner gets an adapter and starts auto-looping only when the list is
                // non-null.
                if(banners!=null) {
                    binding.vipBanner.setAdapter(new GoodBannerAdapter(banners, DiamondActivity.this));
                    binding.vipBanner.isAutoLoop(true).start();
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Shows the loading state, then hides it for a non-empty list or shows the no-data state for
     * an empty one. An error shows the error state, which the status listener in onCreate turns
     * into a retry. A null list changes nothing, so the loading state stays up.
     */
    private void loadGoods() {

        binding.loadingView.showLoading();
        ServiceApi.fetchFilteredList(this, TypeCode.ofOne(), new Callback<BasicResponse<List<ItemDetail>>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<List<ItemDetail>>> response) {
                super.onSuccess(response);
                List<ItemDetail> goods = response.body().getData();
                if(goods != null){
                    if (goods.size() > 0) {
                        binding.loadingView.hide();
                    }else {
                        binding.loadingView.showNoDataDefault();
                    }
                    goodsAdapter.setList(goods);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                binding.loadingView.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    private void loadVipInfo(){
        ServiceApi.fetchStatistics(this, ModeRequest.one(), new Callback<BasicResponse<Keyword>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Keyword>> response) {
                super.onSuccess(response);
                if (response.body().getData() != null) {
                    // interceptDialog is created in onCreate before this request is made, so it is
                    // set by the time the response arrives.
                    interceptDialog.setMessage(response.body().getData().text);
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public UserActivityDiamondBinding createBinding() {
        return UserActivityDiamondBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title-bar back action applies the same exit rule as the back key in onKeyUp.
        getTitleBar().setTitleWithBackListener(getResources().getString(R.string.user_Diamond), 0, v -> {
            if (!canExit()) {
                showInterceptDialog();
            } else {
                finish();
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.goodsList.setLayoutManager(layoutManager);
        goodsAdapter = new DiamondGoodsAdapter();
        binding.goodsList.setAdapter(goodsAdapter);


        interceptDialog = new DiamondInterceptDialog();
        interceptDialog.setListener(new DiamondInterceptDialog.ActionListener() {
            @Override
            public void onConfirm() {
                interceptDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                interceptDialog.dismiss();
            }
        });

        // Started after the adapter and the dialog exist, because the response callbacks write to
        // both.
        loadGoods();
        loadBanners();
        loadVipInfo();


        // Only the error status triggers a reload; taps on any other status are ignored.
        binding.loadingView.setOnClickStatusListener((v, status) -> {
            if (status == EmptyView.Status.error) {
                loadGoods();
            }
        });

        goodsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ItemDetail item = goodsAdapter.getItemOrNull(i);
            if (item != null) {
                // The whole item is passed to the pay page as a Gson JSON string in the "goods"
                // extra.
                ARouter.getInstance().build("/user/pay/activity")
                        .withString("goods", new Gson().toJson(item))
                        .navigation(this);
            }
        });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the dialog asks; in
        // every other case normal key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!canExit()) {
                showInterceptDialog();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loaded in onStart rather than onCreate, so the shown balance is fetched again each time
        // the screen comes back to the foreground.
        loadBalance();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Closes the store on any VipStatusRefreshEvent, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(VipStatusRefreshEvent event) {
        finish();
    }

    /**
     * Also closes the store on any GooglePaySuccessEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(GooglePaySuccessEvent event) {
        finish();
    }

}
