/*
 * Shows received and sent gift records on two ViewPager2 pages built from MyGiftFragment.
 * loadGiftRecords calls ServiceApi.fetchDetail and puts the returned data or error code into
 * GiftRecordViewModel, which is scoped to this activity. Setting the view model's timestamp
 * triggers the observer in onCreate, which loads the records again. A page-change callback keeps
 * the two tab labels and a sliding indicator view in step with the pager: the indicator is shown
 * while a swipe is in progress, and the tab is selected once the pager settles.
 */
package com.quavarix.module_user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_user.databinding.UserActivityMyGiftBinding;
import com.quavarix.module_user.fragment.MyGiftFragment;

import app.api.model.request.PreferenceFlags;
import app.response.BasicResponse;
import app.remote.model.Comparison;
import app.core.common.callback.Callback;
import app.user.Resources;
import app.api.service.ServiceApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class MyGiftActivity extends BaseActivity<UserActivityMyGiftBinding> {

    /**
     * Holds the fetched records, the last error code and a refresh timestamp as LiveData. The
     * setters use setValue, so they must be called on the main thread.
     */
    public static class GiftRecordViewModel extends ViewModel {
        public final MutableLiveData<Comparison> gifts;
        public final MutableLiveData<Integer> errorCode;

        // 时间戳
        public final MutableLiveData<Long> timestamp = new MutableLiveData<>();

        public GiftRecordViewModel() {
            gifts = new MutableLiveData<>();
            errorCode = new MutableLiveData<>();
        }

        public LiveData<Comparison> getGifts() {
            return gifts;
        }

        public LiveData<Integer> getErrorCode() {
            return errorCode;
        }

        /**
         * The mutable timestamp is exposed directly, so any holder can set it and trigger a reload
         * through the observer in onCreate.
         */
        public MutableLiveData<Long> getTimestamp() {
            return timestamp;
        }

        public void setGifts(Comparison gifts) {

            this.gifts.setValue(gifts);
        }

        public void setErrorCode(Integer errorCode) {
            this.errorCode.setValue(errorCode);
        }

        public void setTimestamp(Long timestamp) {
            this.timestamp.setValue(timestamp);
        }
    }

    public GiftRecordViewModel viewModel;
    public List<Fragment> fragments;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyGiftActivity.class);

        context.startActivity(starter);
    }

    // 请求礼物记录
    private void loadGiftRecords() {
        ServiceApi.fetchDetail(this, new PreferenceFlags(true, true), new Callback<BasicResponse<Comparison>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<Comparison>> response) {
                super.onSuccess(response);
                // The data from a successful response becomes the view model's gift value.
                MyGiftActivity.this.viewModel.setGifts(response.body().getData());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // The error code is stored in place of any data, so observers can react to a
                // failed load.
                MyGiftActivity.this.viewModel.setErrorCode(code);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTitleBar().setTitle(MyGiftActivity.this.getResources().getString(Resources.Strings.user_My_gift));

        // Created through ViewModelProvider on this activity, so the same instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(GiftRecordViewModel.class);

        // The observed value is ignored; each new timestamp just triggers a fresh fetch.
        viewModel.getTimestamp().observe(this, aLong -> {
            loadGiftRecords();
        });

        fragments = new ArrayList<>();
        // 添加 Fragment
        fragments.add(MyGiftFragment.newInstance(1));
        fragments.add(MyGiftFragment.newInstance(2));


        // The adapter returns the pre-built fragment instances from the list, giving two pages:
        // position 0 with newInstance(1) and position 1 with newInstance(2).
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // The layout direction is read once from the default locale and decides which way the
        // indicator is shifted.
        boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                ViewCompat.LAYOUT_DIRECTION_RTL;

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // 当前的位置
            public int currentPosition;
            // The -1 sentinel means no scroll frame has been seen since the pager was last idle.
            public float previousPositionOffset = -1;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // When idle, the indicator is hidden and the settled page's tab is selected. In
                // any other state the indicator is shown and selectTab(-1) clears both tabs.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // 滑动停止，隐藏指示器，并设置相应按钮状态
                    previousPositionOffset = -1;
                    binding.tabView.setVisibility(View.GONE);
                    selectTab(currentPosition);
                } else {
                    // 滑动开始
                    // 显示指示器，并取消所有按钮的选中状态
                    binding.tabView.setVisibility(View.VISIBLE);
                    selectTab(-1);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // 指示器也移动到对应位置
                if (previousPositionOffset > 0 && positionOffset > 0) {

                    // The indicator moves only when both the previous and the current offset are
                    // above 0, so the first frame after idle is skipped. For offset 0.5 and a
                    // width of 200, the translation is 100, or -100 in RTL.
                    if (isRTL) {
                        binding.tabView.setTranslationX(-positionOffset * binding.tabView.getWidth());
                    } else {
                        binding.tabView.setTranslationX(positionOffset * binding.tabView.getWidth());
                    }
                }
                // The offset is remembered so the next frame can check that the swipe is still in
                // progress.
                previousPositionOffset = positionOffset;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The selected page is only stored here. Its tab is highlighted once scrolling
                // goes idle.
                currentPosition = position;
            }
        });

        // 设置初始状态
        selectTab(0);

        // Tapping a label only changes the page; the tab highlighting follows through the scroll
        // callbacks.
        binding.receivedText.setOnClickListener(v -> binding.viewPager.setCurrentItem(0));
        binding.sentText.setOnClickListener(v -> binding.viewPager.setCurrentItem(1));

        // The records are first loaded here, without waiting for a timestamp.
        loadGiftRecords();
    }

    /**
     * Position 0 selects received and 1 selects sent; any other value, such as -1, clears both.
     */
    private void selectTab(int position) {
        binding.receivedText.setSelected(position == 0);
        binding.sentText.setSelected(position == 1);
    }

    @Override
    public UserActivityMyGiftBinding createBinding() {
        return UserActivityMyGiftBinding.inflate(getLayoutInflater());
    }
}
