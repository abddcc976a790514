/*
 * Shows a single unpaged list of recommended profiles, fetched through HomeRepository with
 * ProfileRank(50); every load replaces the whole list. Pull-to-refresh and a tap on the empty view
 * both call loadList. Rows open a profile, say hi, open chat or start a call through the chat
 * service resolved via ARouter. Main-thread EventBus subscribers drop blocked users and mark
 * greeted ones. SayHiEvent is also posted by this fragment's own sayHi, so a greeting sent here
 * flags the row through the same path.
 */
package com.quavarix.module_home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quavarix.module_base.fragment.BaseFragment;
import app.core.base.ui.toast.ToastUtils;
import com.quavarix.module_common.api.ApiClient;
import app.core.common.callback.Callback;
import com.quavarix.module_common.dialog.VipInterceptDialog;
import app.auth.SayHiEvent;
import app.auth.BlockEvent;
import app.api.model.account.AccountToken;
import app.api.model.profile.ProfileRank;
import app.response.BasicResponse;
import app.response.session.Session;
import app.remote.model.UserProfile;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_home.adapter.NearbyAdapter;
import com.quavarix.module_home.databinding.HomeFragmentNearbyBinding;
import home.ModuleRes;
import home.repository.HomeRepository;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class NearbyFragment extends BaseFragment<HomeFragmentNearbyBinding> {
    public NearbyAdapter nearbyAdapter;

    @Override
    public HomeFragmentNearbyBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentNearbyBinding.inflate(inflater);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Removes every entry whose nickname equals event.userStringId. The iterator is what allows removal
     * during traversal. event.userStringId must be non-null. An event arriving before initViews builds
     * the adapter is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        if (nearbyAdapter != null) {
            Iterator<UserProfile> iterator = nearbyAdapter.getData().iterator();
            while (iterator.hasNext()) {
                UserProfile user = iterator.next();
                if (event.userStringId.equals(user.getNickname())) {
                    iterator.remove();
                }
            }
            nearbyAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        if (nearbyAdapter != null) {
            for (int i = 0; i < nearbyAdapter.getData().size(); i++) {
                UserProfile user = nearbyAdapter.getData().get(i);
                if (event.accountId.equals(user.getNickname())) {
                    user.setPremium(true);
                    // This adapter has no header view, so the data index is used directly as the
                    // adapter position.
                    nearbyAdapter.notifyItemChanged(i, "sayHi");
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // initViews must run first, because loadList and its callbacks use nearbyAdapter and the
        // refresh layout set up there.
        loadList();
    }

    private void initViews() {
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnClickStatusListener() {
            @Override
            public void onClickStatus(View view, EmptyView.Status status) {
                loadList();
            }
        });
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only refresh is wired; there is no load-more, because each load fetches the full
                // list.
                loadList();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearbyAdapter = new NearbyAdapter();
        binding.recyclerView.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserProfile user = nearbyAdapter.getItem(position);
                ARouter.getInstance().build("/user/detail/activity").withString("userStringId", user.getNickname()).navigation(getActivity());
            }
        });
        // Three child views are clickable per row. The handler below resolves the tapped row from
        // the data list and branches on the view id.
        nearbyAdapter.addChildClickViewIds(ModuleRes.IdRes.iv_hi, ModuleRes.IdRes.iv_msg, ModuleRes.IdRes.iv_video);
        nearbyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                UserProfile user = nearbyAdapter.getData().get(position);
                if (view.getId() == ModuleRes.IdRes.iv_hi) {
                    sayHi(user);
                } else if (view.getId() == ModuleRes.IdRes.iv_msg) {
                    ARouter.getInstance().build("/chat/social_contact/activity").withString("jump_into_chat_act", new Gson().toJson(user)).navigation(getContext());
                } else if (view.getId() == ModuleRes.IdRes.iv_video) {
                    // The call is started through the chat service, which receives this fragment,
                    // its activity, the row's profile and the value 1. It is skipped when the
                    // service lookup returns null.
                    ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getActivity());
                    if (chatService != null) {
                        chatService.launchCall(NearbyFragment.this, getActivity(), user, 1);
                    }
                }
            }
        });
    }

    private void loadList() {
        // The loading state is shown only over an empty list, so a refresh keeps the current rows
        // on screen while it runs.
        if (nearbyAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        HomeRepository.fetchRecommendList(this, new ProfileRank(50), new Callback<BasicResponse<List<UserProfile>>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
                super.onSuccess(response);
                // setList replaces the whole list; the empty state is then chosen from the new
                // size.
                nearbyAdapter.setList(response.body().getData());
                updateEmptyState(false);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                updateEmptyState(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the refresh spinner always stops.
                binding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * On success: toast, then the SayHiEvent event that flags the user in both fragments, then
     * a default greeting when session data is present. Error code 27 posts only the event, with no
     * toast and no message.
     */
    private void sayHi(UserProfile user) {
        ApiClient.sayHi(this, new AccountToken(user.getNickname()), new Callback<BasicResponse<Session>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Session>> response) {
                super.onSuccess(response);
                ToastUtils.success(NearbyFragment.this.getContext(), NearbyFragment.this.getString(ModuleRes.StringRes2.home_say_hi_success_prompt)).show();
                EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                if (response.body().getData() != null) {
                    sendChatMessage(user, null, response.body().getData().getToken());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Code 14 opens VipInterceptDialog, whose confirm button routes to the VIP page;
                // both buttons dismiss it. Codes other than 14 and 27 show the failure toast.
                if (errorCode == 14) {
                    VipInterceptDialog dialog = VipInterceptDialog.newInstance();
                    dialog.setTitle(NearbyFragment.this.getResources().getString(ModuleRes.StringRes2.five_say_hello_to_recharge));
                    dialog.setListener(new VipInterceptDialog.VipInterceptListener() {
                        @Override
                        public void onClose() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/user/login/vip/activity").navigation(NearbyFragment.this.requireContext());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(NearbyFragment.this.getChildFragmentManager(), "vipInterceptDialog");
                } else if (errorCode == 27) {
                    EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                } else {
                    ToastUtils.error(NearbyFragment.this.getContext(), NearbyFragment.this.getString(ModuleRes.StringRes2.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }

    private void sendChatMessage(UserProfile user, String message, String sayHiId) {
        // A null or empty message falls back to the default greeting. In this fragment the only
        // caller passes null, so the default greeting is always sent. Nothing is sent if the chat
        // service lookup returns null.
        String content = TextUtils.isEmpty(message) ? getString(ModuleRes.StringRes2.home_dialog_say_hi_content_default) : message;
        ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getContext());
        if (chatService != null) {
            chatService.startChat(getContext(), user.getPhone(), user.getTag(), content, sayHiId);
        }
    }

    private void updateEmptyState(boolean isError) {
        // The error state appears only when the list is empty. With rows present, a failure hides
        // the empty view and keeps the old list, and an empty successful result shows the no-data
        // state.
        if (isError && nearbyAdapter.getData().size() == 0) {
            binding.emptyView.showError();
        } else if (nearbyAdapter.getData().size() == 0) {
            binding.emptyView.showNoDataDefault();
        } else {
            binding.emptyView.hide();
        }
    }
}
