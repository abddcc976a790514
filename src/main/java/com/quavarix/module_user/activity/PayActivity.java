/*
 * Lets the user pay for a single item that arrives as JSON. onCreate decodes it, starts the Google
 * Pay helper's product query for its id and loads the payment methods from the server. A method
 * whose phone value is "googlepay" requests an order and hands it to the Google Pay helper. Any
 * other method requests payment parameters, then runs the Paytm SDK transaction, opens a URL in
 * Chrome, or opens the in-app web page. The subscribed handlers at the end close the screen on
 * GooglePaySuccessEvent or on VipStatusRefreshEvent, which the Paytm result paths post on
 * "TXN_SUCCESS".
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_common.api.ErrorHandlingCallAdapter;
import com.quavarix.module_user.adapter.PayMethodAdapter;
import com.quavarix.module_user.databinding.UserActivityPayBinding;
import com.quavarix.module_user.dialog.BuyDiamondSuccessDialog;
import com.quavarix.module_user.dialog.BuyErrorDialog;
import com.quavarix.module_user.dialog.BuyVipSuccessDialog;

import app.core.base.ui.toast.ToastUtils;
import app.analytics.AnalyticsTracker;
import app.api.model.request.RequestCredentials;
import app.api.model.request.RequestStamp;
import app.response.BasicResponse;
import app.remote.model.ItemDetail;
import app.remote.model.MemberInfo;
import app.remote.model.Profile;
import app.remote.model.Reference;
import app.remote.model.SortSpec;
import app.auth.GooglePaySuccessEvent;
import app.auth.VipStatusRefreshEvent;
import app.core.common.callback.Callback;
import app.user.Resources;
import app.api.service.ServiceApi;
import app.billing.GooglePayManager;
import app.data.StatusResponse;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through this route or through start(); both put the item JSON under the "goods" key that
 * the injector reads into goodStr.
 */
@Route(path = "/user/pay/activity", name = "Pay")
public class PayActivity extends BaseActivity<UserActivityPayBinding> {
    /**
     * Although marked required, a missing value is only logged by the injector; onCreate finishes
     * the screen on null or empty.
     */
    @Autowired(name = "goods", required = true, desc = "goodsResponseStr")
    public String goodStr;

    /**
     * Decoded from goodStr in onCreate; its id goes into every order request and, with its status,
     * into the purchase analytics call.
     */
    public ItemDetail goodsInfo;
    public PayMethodAdapter payMethodAdapter;
    /**
     * Created in onCreate with payHelperListener attached; onDestroy calls clearListener on it.
     */
    public GooglePayManager payHelper;

    /**
     * Holds the request started by payWithOtherMethod so that dismissing the progress dialog
     * cancels it; each tap replaces it.
     */
    public ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Profile>> googlePayCall;
    /**
     * Holds the request started by payWithGooglePay, cancelled the same way when the progress
     * dialog is dismissed.
     */
    public ErrorHandlingCallAdapter.LifecycleCall<BasicResponse<Reference>> payOrderCall;

    /**
     * A sortSpec type of 1 shows the diamond dialog with amount and bonus amount; every other type
     * shows the VIP dialog with the amount only.
     */
    public GooglePayManager.PayListener payHelperListener = new GooglePayManager.PayListener() {
        @Override
        public void onSuccess(SortSpec sortSpec) {
            if (sortSpec.type == 1) {
                BuyDiamondSuccessDialog.newInstance(sortSpec.amount, sortSpec.bonusAmount)
                        .show(getSupportFragmentManager(), "buyDiamondSuccessDialog");
            } else {
                BuyVipSuccessDialog.newInstance(sortSpec.amount)
                        .show(getSupportFragmentManager(), "buyVipSuccessDialog");
            }
        }

        @Override
        public void onFailure() {
            BuyErrorDialog.newInstance().show(getSupportFragmentManager(), "buyErrorDialog");
        }
    };

    /**
     * Asks the server for an order built from goodsInfo.id and the method's phone value, then
     * passes the order's name and id to the Google Pay helper; the activity stays open while
     * Google Pay runs.
     */
    private void payWithGooglePay(MemberInfo payMethod) {
        showProgressDialog(dialog -> {
            if (payOrderCall != null) {
                payOrderCall.cancel();
            }
        });
        payOrderCall = ServiceApi.fetchFavorite(this, new RequestCredentials(goodsInfo.id, payMethod.phone), new Callback<BasicResponse<Reference>>(this) {
            @Override
            public void onSuccess(retrofit2.Response<BasicResponse<Reference>> response) {
                super.onSuccess(response);

                // A null response, body or data ends quietly: no pay call, no analytics, no toast,
                // only the loading hide in onFinish.
                if (response != null && response.body() != null && response.body().getData() != null) {
                    Reference orderInfo = response.body().getData();
                    // The numeric order id is turned into a String by concatenation; analytics is
                    // recorded only after the pay call has been made.
                    payHelper.pay(orderInfo.name, "" + orderInfo.id);
                    AnalyticsTracker.getInstance().trackPurchase(goodsInfo.id, goodsInfo.status);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // The screen stays open after an error, so the user can tap the method again.
                ToastUtils.makeText(PayActivity.this, getResources().getString(Resources.Strings.net_error_click_again)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error and hides the progress dialog shown at the start.
                hideLoading();
            }
        });
    }

    /**
     * Requests payment parameters for goodsInfo.id and the method id, then picks a flow from the
     * response. Verified parameters run the SDK transaction; otherwise a weight of 2 opens the URL
     * in an external browser, and anything else opens the in-app web page.
     */
    private void payWithOtherMethod(MemberInfo payMethod) {
        showProgressDialog(dialog -> {
            if (googlePayCall != null) {
                googlePayCall.cancel();
            }
        });
        googlePayCall = ServiceApi.fetchStatus(this, new RequestStamp(goodsInfo.id, payMethod.id), new Callback<BasicResponse<Profile>>(this) {
            @Override
            public void onSuccess(retrofit2.Response<BasicResponse<Profile>> response) {
                super.onSuccess(response);

                if (response != null && response.body() != null && response.body().getData() != null) {
                    Profile payParamInfo = response.body().getData();
                    // Tracked before the flow is chosen, so the purchase is counted as soon as
                    // parameters arrive, whether or not the user completes the payment.
                    AnalyticsTracker.getInstance().trackPurchase(goodsInfo.id, goodsInfo.status);
                    if (payParamInfo.verified) {
                        // The order is built positionally from id (as a string), location, bio,
                        // signature and website, so the argument order must match the constructor.
                        PaytmOrder payReq = new PaytmOrder("" + payParamInfo.id,
                                payParamInfo.location,
                                payParamInfo.bio,
                                payParamInfo.signature, payParamInfo.website);
                        new TransactionManager(payReq, new PaytmPaymentTransactionCallback() {
                            @Override
                            public void onTransactionResponse(@Nullable Bundle resBundle) {
                                // A non-empty "STATUS" entry wins over "response". Only
                                // "TXN_SUCCESS" posts VipStatusRefreshEvent; every other status is ignored.
                                if (resBundle != null && !TextUtils.isEmpty(resBundle.getString("STATUS"))) {
                                    if (TextUtils.equals(resBundle.getString("STATUS"), "TXN_SUCCESS")) {
                                        EventBus.getDefault().post(new VipStatusRefreshEvent());
                                    }
                                } else if (resBundle != null && !TextUtils.isEmpty(resBundle.getString("response"))) {
                                    // fromJson may return null; a null result counts as not
                                    // successful and posts nothing.
                                    StatusResponse statusResponse = StatusResponse.fromJson(resBundle.getString("response"));
                                    if (statusResponse != null && TextUtils.equals(statusResponse.status, "TXN_SUCCESS")) {
                                        EventBus.getDefault().post(new VipStatusRefreshEvent());
                                    }
                                }
                            }

                            // Only loss of network gives the user feedback; the cancel,
                            // authentication, UI, web page and error-proceed callbacks do nothing.
                            @Override
                            public void networkNotAvailable() {
                                ToastUtils.showToast(Resources.Strings.common_response_code_not_network_available_0);
                            }

                            @Override
                            public void onTransactionCancel(String s, Bundle bundle) {

                            }

                            @Override
                            public void clientAuthenticationFailed(String s) {

                            }

                            @Override
                            public void someUIErrorOccurred(String s) {

                            }

                            @Override
                            public void onErrorProceed(String s) {

                            }

                            @Override
                            public void onBackPressedCancelTransaction() {

                            }

                            @Override
                            public void onErrorLoadingWebPage(int i, String s, String s1) {

                            }
                        }).startTransaction(PayActivity.this, REQUEST_CODE);
                    } else if (payMethod.weight == 2) {
                        // nickname carries the payment URL, and avatar carries the deep link that
                        // the fallback web page receives.
                        Uri uri = Uri.parse(payParamInfo.nickname);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        // NEW_TASK runs the browser in its own task, since this activity finishes
                        // right after starting it.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // Open in Chrome, fall back to the in-app web page
                            intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                            startActivity(intent);
                        } catch (Exception e) {
                            // Reached when the explicit Chrome component can't be started, for
                            // example when Chrome is not installed and startActivity throws
                            // ActivityNotFoundException.
                            ARouter.getInstance()
                                    .build("/common/web/activity")
                                    .withString("url", payParamInfo.nickname)
                                    .withBoolean("isPay", true)
                                    .withString("deepLink", payParamInfo.avatar)
                                    .navigation(PayActivity.this);
                        }
                    } else {
                        ARouter.getInstance()
                                .build("/common/web/activity")
                                .withString("url", payParamInfo.nickname)
                                .withBoolean("isPay", true)
                                .withString("deepLink", payParamInfo.avatar)
                                .navigation(PayActivity.this);
                    }
                    // Closes the payment screen as soon as any of the three flows has started; it
                    // sits inside the non-null data check, so a missing body leaves the screen
                    // open.
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                ToastUtils.makeText(PayActivity.this, getResources().getString(Resources.Strings.net_error_click_again)).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    /**
     * Fills the adapter with the server's method list. An empty list shows the no-data state, an
     * error shows the error state, and any methods hide the loading view.
     */
    private void loadPayMethods() {
        binding.loadingView.showLoading();
        ServiceApi.fetchCategories(this, new Callback<BasicResponse<List<MemberInfo>>>(this) {
            @Override
            public void onSuccess(retrofit2.Response<BasicResponse<List<MemberInfo>>> response) {
                super.onSuccess(response);
                List<MemberInfo> payMethodList = response.body().getData();

                payMethodAdapter.setList(payMethodList);
                if (payMethodList.size() > 0) {
                    binding.loadingView.hide();
                } else {
                    binding.loadingView.showNoDataDefault();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                binding.loadingView.showError();
            }
        });

    }

    /**
     * Serialises the item with Gson under GOOD_KEY, the same key the injector reads into goodStr,
     * so onCreate can decode it back into ItemDetail.
     */
    public static void start(Context context, ItemDetail goodsInfo) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(GOOD_KEY, new Gson().toJson(goodsInfo));
        context.startActivity(intent);
    }

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public UserActivityPayBinding createBinding() {
        return UserActivityPayBinding.inflate(getLayoutInflater());
    }

    public static final String GOOD_KEY = "goods";
    /**
     * Passed to startTransaction and matched in onActivityResult to pick out the SDK's result.
     */
    public static final int REQUEST_CODE = 0x7b;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the JSON "response" extra is read here. "TXN_SUCCESS" posts the same VipStatusRefreshEvent as
        // the in-flow callback.
        if (requestCode == REQUEST_CODE) {
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("response"))) {
                StatusResponse statusResponse = StatusResponse.fromJson(data.getStringExtra("response"));
                if (statusResponse != null && TextUtils.equals(statusResponse.status, "TXN_SUCCESS")) {
                    EventBus.getDefault().post(new VipStatusRefreshEvent());
                }
            }
        }
    }

    /**
     * Injection must run before the goodStr check. An empty value finishes the screen before any
     * views, the helper or the method list are set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(goodStr)) {
            finish();
            return;
        }

        showTitleBar(false);

        goodsInfo = new Gson().fromJson(goodStr, ItemDetail.class);

        binding.loadingView.setPromptTextColor(Color.WHITE);
        payMethodAdapter = new PayMethodAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.payList.setAdapter(payMethodAdapter);
        binding.payList.setLayoutManager(linearLayoutManager);
        // A null item at the tapped position is ignored; "googlepay" matches the phone value in
        // any letter case.
        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            MemberInfo payMethod = payMethodAdapter.getItemOrNull(position);
            if (payMethod != null) {
                if ("googlepay".equalsIgnoreCase(payMethod.phone)) {
                    payWithGooglePay(payMethod);
                } else {
                    payWithOtherMethod(payMethod);
                }
            }
        });

        binding.closeButton.setOnClickListener(v -> {
            finish();
        });

        // This empty listener consumes taps on the content so they don't reach the root, whose
        // listener closes the screen; only taps outside the container dismiss it.
        binding.container.setOnClickListener(v -> {

        });
        binding.getRoot().setOnClickListener(v -> {
            finish();
        });

        payHelper = new GooglePayManager(this);

        payHelper.setPayListener(payHelperListener);

        // The product query takes a list, which here holds only the one item id.
        ArrayList<String> goodsIds = new ArrayList<>();
        goodsIds.add(goodsInfo.id);
        payHelper.queryProducts(goodsIds);

        loadPayMethods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // payHelper is still null when onCreate finished early on an empty goodStr.
        if (payHelper != null) {
            payHelper.clearListener();
        }
    }

    /**
     * Both events close this screen. VipStatusRefreshEvent is what the payment callbacks post on
     * "TXN_SUCCESS".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGooglePaySuccessEvent(GooglePaySuccessEvent ev) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(VipStatusRefreshEvent ev) {
        finish();
    }
}
