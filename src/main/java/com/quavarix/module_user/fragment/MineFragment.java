/*
 * Builds the signed-in user's profile screen, with its header, VIP badge, unread-message state and
 * links to the user's other pages. onViewCreated first fills the header from the profile held by
 * UserManager and routes every tappable view to onClick. initData then starts four requests: the
 * profile, the unread count, the avatar-prompt setting and the VIP status. Each request's callback
 * updates the binding on its own, so they can finish in any order. The fresh profile replaces the
 * header and is written back to UserManager, so the next visit starts from it.
 */
package com.quavarix.module_user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavarix.module_base.fragment.BaseFragment;
import com.quavarix.module_user.activity.EditInfoActivity;
import com.quavarix.module_user.activity.MyGiftActivity;
import com.quavarix.module_user.activity.SettingActivity;
import com.quavarix.module_user.activity.SystemNotifyActivity;
import com.quavarix.module_user.activity.UpdateAvatarActivity;
import com.quavarix.module_user.activity.VisitorsActivity;
import com.quavarix.module_user.databinding.UserFragmentMineBinding;
import com.quavarix.module_user.dialog.HintUpdateAvatarDialog;

import app.core.base.util.ClickUtils;
import app.core.base.util.DateUtils;
import app.core.base.util.StatusBarUtils;
import app.core.common.callback.Callback;
import app.response.BasicResponse;
import app.remote.model.Switch2;
import app.remote.model.UserProfile;
import app.response.session.TokenStatus;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.browser.ItemLoader;
import app.browser.UserManager;
import app.user.Resources;
import app.api.service.ServiceApi;

import retrofit2.Response;

@Route(name = "Mine", path = "/user/mine/fragment")
public class MineFragment extends BaseFragment<UserFragmentMineBinding> implements View.OnClickListener {

    @Override
    public UserFragmentMineBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return UserFragmentMineBinding.inflate(inflater);
    }

    /**
     * Every request here is tied to getViewLifecycleOwner(), which throws if the fragment's view
     * does not exist yet, so this must run after the view is created. Passing that owner to the
     * requests ties them to the view's lifecycle rather than the fragment's.
     */
    @Override
    public void initData() {
        super.initData();
        observeUserInfo();
        observeMessageBadge();
        observeAvatarUpdate();
        // VIP status: show the badge and the expiry date only while it is active
        ItemLoader.getInstance().load(getViewLifecycleOwner(), new ItemLoader.LoadCallback() {
            // A failed lookup hides the badge and the date in the same way as an inactive status,
            // so the user sees the non-VIP state.
            @Override
            public void onError(int errorCode) {
                binding.vipLabelIcon.setVisibility(View.GONE);
                binding.deadlineText.setVisibility(View.GONE);
            }

            @Override
            public void onLoaded(TokenStatus status) {
                if (status.active) {
                    binding.vipLabelIcon.setVisibility(View.VISIBLE);
                    binding.deadlineText.setVisibility(View.VISIBLE);
                    String date = DateUtils.format(status.expireTime, "yyyy/MM/dd");
                    // The formatted date is passed in as the only argument of the user_deadline_
                    // format string.
                    binding.deadlineText.setFormatText(Resources.Strings.user_deadline_, new String[]{date});
                } else {
                    binding.vipLabelIcon.setVisibility(View.GONE);
                    binding.deadlineText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The message icon's selected state is the only output: a count of 3 marks it selected and a
     * count of 0 clears it. A missing body or missing data leaves the icon as it was.
     */
    private void observeMessageBadge() {
        ServiceApi.fetchCount(getViewLifecycleOwner(), new Callback<BasicResponse<Integer>>(requireContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Integer>> response) {
                super.onSuccess(response);
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }
                final int count = response.body().getData();
                binding.messageIcon.setSelected(count > 0);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    /**
     * A body or data that is null is ignored, so the cached header from onViewCreated stays on
     * screen. Valid data is shown first and then cached, which makes it the profile for the next
     * onViewCreated.
     */
    private void observeUserInfo() {
        ServiceApi.fetchUserInfo(getViewLifecycleOwner(), new Callback<BasicResponse<UserProfile>>(requireContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<UserProfile>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().getData() != null) {
                    showUserInfo(response.body().getData());
                    UserManager.getInstance().cacheUser(response.body().getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    /**
     * Accepts null because UserManager may hold no current user yet. The avatar image is loaded
     * from the value of getProvince(), and the sign line shows getJob().
     */
    private void showUserInfo(UserProfile item) {
        if (item == null) {
            return;
        }
        ImageLoader.with(this).
                load(item.getProvince()).
                apply(ImageOptions.standard()).
                into(binding.avatar);
        binding.nicknameText.setText(item.getName());
        binding.signText.setText(item.getJob());
    }

    /**
     * The hint dialog is shown only when the setting's data exists and its enabled flag is true.
     * It is added to the child fragment manager under the tag "hintUpdateAvatarDialog".
     */
    private void observeAvatarUpdate() {
        ServiceApi.fetchSettings(getViewLifecycleOwner(), new Callback<BasicResponse<Switch2>>(requireContext()) {

            @Override
            public void onSuccess(Response<BasicResponse<Switch2>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().getData() != null && response.body().getData().enabled) {
                    new HintUpdateAvatarDialog().show(MineFragment.this.getChildFragmentManager(), "hintUpdateAvatarDialog");
                }
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils.isFastClick reports as too quick are dropped before any page opens.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Three ids open the same editing page. An id that matches no branch is ignored.
        if (v.getId() == Resources.Id.ll_mine_sign || v.getId() == Resources.Id.tv_mine_nickname || v.getId() == Resources.Id.iv_sign) {
            EditInfoActivity.start(requireContext());
        } else if (v.getId() == Resources.Id.iv_mine_message) {
            SystemNotifyActivity.launch(requireContext());
        } else if (v.getId() == Resources.Id.iv_mine_setting) {
            SettingActivity.start(requireContext());
        } else if (v.getId() == Resources.Id.tv_mine_vip_card) {
            // The VIP and diamond pages are reached by ARouter path strings rather than by class,
            // so these strings must match the target routes.
            ARouter.getInstance().build("/user/login/vip/activity").navigation(requireContext());
        } else if (v.getId() == Resources.Id.tv_mine_diamond_card) {
            ARouter.getInstance().build("/user/login/diamond/activity").navigation(requireContext());
        } else if (v.getId() == Resources.Id.tv_mine_my_gift_card) {
            MyGiftActivity.start(requireContext());
        } else if (v.getId() == Resources.Id.tv_mine_visitors_card) {
            VisitorsActivity.start(requireContext());
        } else if (v.getId() == Resources.Id.iv_mine_head) {
            UpdateAvatarActivity.launch(requireContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the status view using the hosting activity, so the header clears the system status
        // bar.
        StatusBarUtils.adjustPadding(getActivity(), binding.statusView);
        binding.signLayout.setOnClickListener(this);
        binding.messageIcon.setOnClickListener(this);
        binding.settingIcon.setOnClickListener(this);
        binding.vipCardText.setOnClickListener(this);
        binding.diamondCardText.setOnClickListener(this);
        binding.myGiftCardText.setOnClickListener(this);
        binding.visitorsCardText.setOnClickListener(this);
        binding.avatar.setOnClickListener(this);
        binding.nicknameText.setOnClickListener(this);
        binding.signIcon.setOnClickListener(this);

        // Shows whatever profile is cached before the network result arrives. If nothing is
        // cached, showUserInfo returns without changing the header.
        showUserInfo(UserManager.getInstance().getCurrentUser());
    }
}
