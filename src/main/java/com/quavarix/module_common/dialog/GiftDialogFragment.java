/*
 * Presents a gift picker that loads or reuses a gift list, splits it into pages of eight for a
 * ViewPager2 with a dot indicator, shows the balance and sends the chosen gift to the receiver
 * named in the arguments. onCreate reads the receiver and gift type, then onViewCreated runs
 * setupViews, which creates both adapters, before setupData, which fills them. That order matters
 * because paginateGifts writes into those adapters. The pager adapter reports taps through
 * updateSelectedGift into selectedGift, which sendGift reads; the send result goes to sendListener
 * and the dialog closes when the request finishes.
 */
package com.quavarix.module_common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.quavarix.module_base.dialog.BaseDialogFragment;
import com.quavarix.module_common.adapter.GiftIndicatorAdapter;
import com.quavarix.module_common.adapter.GiftViewPager2Adapter;
import com.quavarix.module_common.databinding.CommonGiftPopBinding;

import app.core.base.ui.toast.ToastUtils;
import g.app.common.R;
import com.quavarix.module_common.api.ApiClient;
import app.core.common.callback.Callback;
import app.callback.ResultCallback;
import app.api.model.account.AccountCredential;
import app.api.model.account.AccountRecord;
import app.response.BasicResponse;
import app.response.session.ArticleDetail;
import app.response.session.FileRecord;
import app.remote.model.Count;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class GiftDialogFragment extends BaseDialogFragment<CommonGiftPopBinding> {

    public static final String SEND_SOMEONE_KEY = "send_someone";
    public static final String GIFT_TYPE_KEY = "giftType";
    /**
     * Taken from SEND_SOMEONE_KEY and sent as the secret field of the send request.
     */
    public String receiverName;
    /**
     * Stays null until the pager adapter reports a tap; sendGift refuses to send while it is null.
     */
    public FileRecord selectedGift;
    public ResultCallback sendListener;
    public GiftIndicatorAdapter indicatorAdapter;
    public GiftViewPager2Adapter giftPagerAdapter;

    /**
     * When a caller sets this before the view is created, setupData paginates it directly and
     * skips the network request.
     */
    public List<FileRecord> giftList;
    /**
     * Sent as status in the gift list request; 2 is also the fallback when GIFT_TYPE_KEY is
     * absent.
     */
    public int giftType = 2;
    /**
     * One flag per page with only the first true; built only when there is more than one page.
     */
    public List<Boolean> pageSelections;

    public GiftDialogFragment() {

    }

    private void setupViews() {
        binding.tvRecharge.setOnClickListener(v -> {
            ARouter.getInstance().build("/user/login/diamond/activity")
                    .navigation(getContext());
        });
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });

        binding.tvGive.setOnClickListener(v -> {
            sendGift();
        });

        giftPagerAdapter = new GiftViewPager2Adapter(this);
        binding.vp2Gift.setAdapter(giftPagerAdapter);
        indicatorAdapter = new GiftIndicatorAdapter();
        binding.rvIndicator.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvIndicator.setAdapter(indicatorAdapter);
        binding.vp2Gift.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if (indicatorAdapter != null) {
                    // Rewrites every indicator entry so that only the flag at the selected
                    // position is true.
                    for (int i = 0; i < indicatorAdapter.getData().size(); i++) {
                        indicatorAdapter.setData(i, i == position);
                    }
                }
            }
        });
        giftPagerAdapter.setOnGiftSelectedListener(this::updateSelectedGift); // 注册回调
    }

    public void setSendListener(ResultCallback sendListener) {
        this.sendListener = sendListener;
    }

    private void fetchBalance() {
        // Shows the count as plain text; when the body or its data is null, the previous text is
        // kept.
        ApiClient.getBalance(this, new Callback<BasicResponse<Count>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Count>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().getData() != null) {
                    binding.tvDiamonds.setText(response.body().getData().count + "");
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    private void setupData() {
        // The observer fires on every ON_RESUME, including the first one after the view is
        // created, so the balance refreshes each time the dialog returns to the foreground.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                fetchBalance();
            }
        });
        if (giftList != null) {
            paginateGifts(giftList);
        } else {
            loadGiftList();
        }
    }

    private void loadGiftList() {

        AccountRecord data = new AccountRecord();
        // The device's language code goes into the email field and giftType into status of the
        // request object.
        data.email = Locale.getDefault().getLanguage();
        data.status = giftType; //type
        binding.pbLoading.setVisibility(View.VISIBLE);// 在数据加载开始时显示进度条
        ApiClient.getGiftList(this, data, new Callback<BasicResponse<List<FileRecord>>>(getContext()) {

            @Override
            public void onSuccess(Response<BasicResponse<List<FileRecord>>> response) {
                super.onSuccess(response);
                if (response.body() != null) {
                    paginateGifts(response.body().getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the bar that loadGiftList showed before starting the request.
                binding.pbLoading.setVisibility(View.GONE);// 在数据加载结束时隐藏进度条
            }
        });
    }

    /**
     * For example, 19 gifts step i through 0, 8 and 16 and give pages of 8, 8 and 3, because the j
     * check stops the last page early; 16 gifts give exactly two pages; an empty list gives no
     * pages and the indicator is hidden.
     */
    private void paginateGifts(List<FileRecord> giftList) {
        this.giftList = giftList;
        List<List<FileRecord>> pages = new ArrayList<>();
        int giftsPerPage = 8; // 每页显示 8 个礼物

        for (int i = 0; i < giftList.size(); i += giftsPerPage) {
            List<FileRecord> page = new ArrayList<>();
            for (int j = i; j < i + giftsPerPage; j++) {
                if (j < giftList.size()) {
                    page.add(giftList.get(j));
                }
            }
            pages.add(page);
        }

        updatePageIndicator(pages); // 更新页码指示器
        giftPagerAdapter.setList(pages); // 设置适配器数据
    }

    /**
     * With zero or one page the indicator is hidden and pageSelections keeps its previous value.
     */
    private void updatePageIndicator(List<List<FileRecord>> pages) {
        if (pages.size() > 1) { // 更新页面选择列表
            pageSelections = new ArrayList<>();
            for (int i = 0; i < pages.size(); i++) {
                pageSelections.add(i == 0); // 第一页默认选中
            }
            binding.rvIndicator.setVisibility(View.VISIBLE);
            indicatorAdapter.setList(pageSelections); // 更新指示器
        } else {
            binding.rvIndicator.setVisibility(View.GONE);
        }
    }

    private void updateSelectedGift(FileRecord gift) {
        selectedGift = gift;
    }

    //赠送礼物
    private void sendGift() {

        if (selectedGift == null) {
            ToastUtils.showToast(R.string.please_choice_gift);
            return;
        }

        // The receiver name goes into secret and the selected gift's id into expiresAt.
        AccountCredential data = new AccountCredential();
        data.secret = receiverName;
        data.expiresAt = selectedGift.id;
        ApiClient.sendGift(this, data, new Callback<BasicResponse<ArticleDetail>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<ArticleDetail>> response) {
                super.onSuccess(response);
                // Nothing is delivered when there is no listener or the body is null.
                if (sendListener != null && response.body() != null) {
                    sendListener.deliver(response.body().getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                if (code == 9) {
                    // 余额不足，跳转到充值页面
                    ToastUtils.showToast(R.string.diamonds_not_enough);
                    ARouter.getInstance().build("/user/login/diamond/activity")
                            .navigation(GiftDialogFragment.this.getContext());
                } else {
                    // 其他错误的处理逻辑
                    ToastUtils.showToast(R.string.Sending_failed);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the dialog once the callback reports the request finished, whatever
                // onSuccess or onError did.
                GiftDialogFragment.this.dismiss();
            }
        });
    }

    @Override
    public CommonGiftPopBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Uses the fragment's own inflater and ignores both parameters.
        return CommonGiftPopBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getAnimationRes() {
        // Style used for the dialog's enter and exit animation.
        return R.style.push_up_anim_style;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing bundle or an empty receiver name both show the toast and dismiss, so sendGift
        // never runs without a receiver from the arguments.
        if (bundle != null) {
            receiverName = bundle.getString(SEND_SOMEONE_KEY);
            giftType = bundle.getInt(GIFT_TYPE_KEY, 2);

            if (TextUtils.isEmpty(receiverName)) {
                ToastUtils.showToast("没有传值");
                dismiss();
            }

        } else {
            ToastUtils.showToast("没有传值");
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupData();
    }
}
