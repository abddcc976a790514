/*
 * Shows a two-column grid of user profiles, loaded page by page, with an optional horizontal
 * "today" strip as its header, and lets the user open a profile, say hi or jump to chat. Loading
 * starts in checkLoginAndLoad, which checks the token status through ItemLoader to settle
 * selectedFilter, then fetches the header section and page 1. Pull-to-refresh repeats that path,
 * while load-more calls loadList with the next page. selectedFilter and pageIndex are shared state
 * read by every list request. EventBus events keep the grid and strip in step with blocks,
 * greetings (including its own, since sayHi posts the same SayHiEvent it listens for) and VIP
 * status changes.
 */
package com.quavarix.module_home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quavarix.module_base.fragment.BaseFragment;
import app.core.base.ui.toast.ToastUtils;
import com.quavarix.module_common.api.ApiClient;
import app.core.common.callback.Callback;
import com.quavarix.module_common.dialog.VipInterceptDialog;
import app.auth.SayHiEvent;
import app.auth.BlockEvent;
import app.auth.VipStatusRefreshEvent;
import app.browser.ItemLoader;
import app.browser.UserManager;
import app.api.model.account.AccountToken;
import app.api.model.profile.ProfileStats;
import app.response.BasicResponse;
import app.response.session.Session;
import app.response.session.TokenStatus;
import app.response.content.Section;
import app.remote.model.UserProfile;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_home.adapter.HotAdapter;
import com.quavarix.module_home.adapter.TodayAdapter;
import com.quavarix.module_home.databinding.HomeFragmentHotBinding;
import com.quavarix.module_home.databinding.HomeFragmentHotHeaderBinding;
import com.quavarix.module_home.dialog.SayHiDialogFragment;
import home.ModuleRes;
import home.repository.HomeRepository;
import home.hot.HotSayHiListener;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Implements SayHiDialogFragment.SayHiListener so that onSayHiSent can send a greeting to the
 * whole today strip.
 */
public class HotFragment extends BaseFragment<HomeFragmentHotBinding> implements SayHiDialogFragment.SayHiListener {
    public HotAdapter hotAdapter;
    public HomeFragmentHotHeaderBinding headerBinding;
    public TodayAdapter todayAdapter;
    /**
     * Set from the header section's isExpanded flag each time loadHeader succeeds; it starts false
     * until then.
     */
    public boolean hasHeaderContent = false;
    /**
     * Page last requested by load-more, stepped back when that request fails so the next load-more
     * asks for it again. onRefresh resets it to 1 before reloading.
     */
    public int pageIndex = 1;
    /**
     * Filter sent with every list request. applyFilter changes it only after an active token
     * check. checkLoginAndLoad overwrites it with the current user's stored filter when the token
     * is inactive or the check fails.
     */
    public String selectedFilter = "";

    @Override
    public HomeFragmentHotBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return HomeFragmentHotBinding.inflate(inflater);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    /**
     * Removes every entry whose nickname equals event.userStringId, in both the today strip and the hot
     * grid. The explicit iterator is what allows removal during traversal without a
     * ConcurrentModificationException. event.userStringId must be non-null; a null nickname simply never
     * matches. The adapters are built in initViews, so an event arriving before that is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        if (todayAdapter != null) {
            Iterator<UserProfile> iterator = todayAdapter.getData().iterator();
            while (iterator.hasNext()) {
                UserProfile user = iterator.next();
                if (event.userStringId.equals(user.getNickname())) {
                    iterator.remove();
                }
            }
            todayAdapter.notifyDataSetChanged();
        }
        if (hotAdapter != null) {
            Iterator<UserProfile> iterator = hotAdapter.getData().iterator();
            while (iterator.hasNext()) {
                UserProfile user = iterator.next();
                if (event.userStringId.equals(user.getNickname())) {
                    iterator.remove();
                }
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        if (hotAdapter != null) {
            for (int i = 0; i < hotAdapter.getData().size(); i++) {
                UserProfile user = hotAdapter.getData().get(i);
                if (event.accountId.equals(user.getNickname())) {
                    user.setPremium(true);
                    // Adapter positions are shifted by one for the header view
                    hotAdapter.notifyItemChanged(i + 1, "sayHi");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(VipStatusRefreshEvent event) {
        // autoRefresh fires the onRefresh listener, so this reloads from page 1 and re-evaluates
        // the filter against the new VIP status.
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        checkLoginAndLoad();
    }

    public void applyFilter(String filter) {
        // Picking the filter that is already selected does nothing, so no token check or reload
        // happens.
        if (!selectedFilter.equals(filter)) {
            ItemLoader.getInstance().load(this, new ItemLoader.LoadCallback() {
                @Override
                public void onError(int code) {
                    ARouter.getInstance().build("/user/login/vip/activity").navigation(HotFragment.this.getActivity());
                }

                @Override
                public void onLoaded(TokenStatus tokenStatus) {
                    if (tokenStatus.active) {
                        // The filter is stored before autoRefresh so the refresh's first list
                        // request already carries it. With an inactive token or a failed check,
                        // the old filter stays and the user is routed to the VIP page instead.
                        selectedFilter = filter;
                        binding.smartRefreshLayout.autoRefresh();
                    } else {
                        ARouter.getInstance().build("/user/login/vip/activity").navigation(HotFragment.this.getActivity());
                    }
                }
            });
        }
    }

    private void initViews() {
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnClickStatusListener() {
            @Override
            public void onClickStatus(View view, EmptyView.Status status) {
                checkLoginAndLoad();
            }
        });
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                checkLoginAndLoad();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadList(pageIndex);
            }
        });
        // Two columns. The header view added below sits above the grid rows.
        binding.rvHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        hotAdapter = new HotAdapter();
        binding.rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                UserProfile user = hotAdapter.getItem(position);
                ARouter.getInstance().build("/user/detail/activity").withString("userStringId", user.getNickname()).navigation(getActivity());
            }
        });
        hotAdapter.addChildClickViewIds(ModuleRes.IdRes.iv_hi, ModuleRes.IdRes.iv_msg);
        hotAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserProfile user = hotAdapter.getData().get(position);
            if (view.getId() == ModuleRes.IdRes.iv_hi) {
                sayHi(user);
            } else if (view.getId() == ModuleRes.IdRes.iv_msg) {
                ARouter.getInstance().build("/chat/social_contact/activity").withString("jump_into_chat_act", new Gson().toJson(user)).navigation(getContext());
            }
        });
        
        // The header is inflated without a parent and added to hotAdapter. It stays GONE until
        // loadHeader receives a non-empty item list.
        headerBinding = HomeFragmentHotHeaderBinding.inflate(getLayoutInflater(), null, false);
        hotAdapter.addHeaderView(headerBinding.getRoot());
        headerBinding.getRoot().setVisibility(View.GONE);
        headerBinding.recyclerToday.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        todayAdapter = new TodayAdapter();
        headerBinding.recyclerToday.setAdapter(todayAdapter);
        // Passes this fragment to HotSayHiListener; the fragment implements
        // SayHiDialogFragment.SayHiListener.
        headerBinding.itemToday.getRoot().setOnClickListener(view -> ItemLoader.getInstance().load(this, new HotSayHiListener(this)));
        todayAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserProfile user = todayAdapter.getItem(position);
            ARouter.getInstance().build("/user/detail/activity").withString("userStringId", user.getNickname()).navigation(getActivity());
        });
    }

    private void checkLoginAndLoad() {
        // The loading state is shown only when the grid is empty, so a refresh over existing rows
        // keeps them visible.
        if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        ItemLoader.getInstance().load(this, new ItemLoader.LoadCallback() {
            @Override
            public void onError(int code) {
                // With no active token, the user's saved filter replaces any filter chosen in this
                // fragment. If reading it throws, the filter falls back to "", meaning no filter
                // value.
                try {
                    selectedFilter = UserManager.getInstance().getCurrentUser().getFilter();
                } catch (Exception e) {
                    selectedFilter = "";
                    e.printStackTrace();
                }
                loadHeader();
                loadList(1);
            }

            @Override
            public void onLoaded(TokenStatus tokenStatus) {
                if (!tokenStatus.active) {
                    try {
                        selectedFilter =  UserManager.getInstance().getCurrentUser().getFilter();
                    } catch (Exception e) {
                        selectedFilter = "";
                        e.printStackTrace();
                    }
                }
                // An active token keeps the current selectedFilter. In every branch the header and
                // page 1 are both requested, and the two requests run independently.
                loadHeader();
                loadList(1);
            }
        });
    }

    /**
     * The parameter shadows the pageIndex field, so the callbacks compare against the page this
     * request asked for, not a value later changed by another load-more.
     */
    private void loadList(int pageIndex) {
        if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showLoading();
        }
        // Each request asks for 30 items per page with the current selectedFilter.
        HomeRepository.fetchHotList(this, new ProfileStats(pageIndex, 30, selectedFilter), new Callback<BasicResponse<List<UserProfile>>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<List<UserProfile>>> response) {
                super.onSuccess(response);
                // Page 1 replaces the list and clears any earlier no-more-data state, so load-more
                // works again after a refresh. Later pages are appended.
                if (pageIndex == 1) {
                    binding.smartRefreshLayout.resetNoMoreData();
                    hotAdapter.setList(response.body().getData());
                } else {
                    hotAdapter.addData(response.body().getData());
                }
                // An empty page marks the end: the refresh layout stops offering load-more until
                // the next page-1 load resets it.
                if (response.body().getData().size() == 0) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                updateEmptyState(false);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Rolls the field back one step so the next load-more retries the failed page. For
                // example, a failing load of page 3 leaves the field at 2, and the next load-more
                // asks for 3 again. A failing page 1 leaves the field unchanged.
                if (pageIndex > 1) {
                    HotFragment.this.pageIndex = pageIndex - 1;
                }
                updateEmptyState(true);
            }

            @Override
            public void onFinish() {
                // Both finish calls run whichever gesture started the request, so neither the
                // refresh nor the load-more spinner is left running on success or error.
                super.onFinish();
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    private void loadHeader() {
        HomeRepository.fetchBanner(this, new Callback<BasicResponse<Section>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Section>> response) {
                super.onSuccess(response);
                // The items list may be null or empty, in which case the strip is hidden rather
                // than cleared, and todayAdapter keeps its previous data.
                hasHeaderContent = response.body().getData().isExpanded();
                List<UserProfile> items = response.body().getData().getItems();
                if (items != null && items.size() > 0) {
                    todayAdapter.setList(response.body().getData().getItems());
                    headerBinding.getRoot().setVisibility(View.VISIBLE);
                } else {
                    headerBinding.getRoot().setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // A failed header request hides the strip but leaves the grid untouched.
                headerBinding.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * On success, these happen in order: the toast, the SayHiEvent event, and, when session
     * data is present, a default greeting with the session token as sayHiId. Error code 27 posts
     * the same event, flagging the user as on success, but shows no toast and sends no message.
     */
    private void sayHi(UserProfile user) {
        ApiClient.sayHi(this, new AccountToken(user.getNickname()), new Callback<BasicResponse<Session>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Session>> response) {
                super.onSuccess(response);
                ToastUtils.success(HotFragment.this.getContext(), HotFragment.this.getString(ModuleRes.StringRes2.home_say_hi_success_prompt)).show();
                EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                if (response.body().getData() != null) {
                    sendChatMessage(user, null, response.body().getData().getToken());
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // Code 14 opens VipInterceptDialog. Confirm routes to the VIP page and both
                // buttons dismiss the dialog. Any code other than 14 and 27 shows the failure
                // toast.
                if (errorCode == 14) {
                    VipInterceptDialog dialog = VipInterceptDialog.newInstance();
                    dialog.setTitle(HotFragment.this.getResources().getString(ModuleRes.StringRes2.five_say_hello_to_recharge));
                    dialog.setListener(new VipInterceptDialog.VipInterceptListener() {
                        @Override
                        public void onClose() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            ARouter.getInstance().build("/user/login/vip/activity").navigation(HotFragment.this.getContext());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(HotFragment.this.getChildFragmentManager(), "vipInterceptDialog");
                } else if (errorCode == 27) {
                    EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                } else {
                    ToastUtils.error(HotFragment.this.getContext(), HotFragment.this.getString(ModuleRes.StringRes2.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }

    @Override
    public void onSayHiSent(String message) {
        // Sends the same message to every strip entry with a non-empty phone, skipping null
        // entries, and always uses "1" as sayHiId. An empty message becomes the default greeting
        // in sendChatMessage.
        for (UserProfile item : todayAdapter.getData()) {
            if (item == null || TextUtils.isEmpty(item.getPhone())) {
                continue;
            }
            sendChatMessage(item, message, "1");
        }
        // Reloads the header afterwards, so the strip reflects the server state after the
        // greetings.
        loadHeader();
    }

    private void sendChatMessage(UserProfile user, String message, String sayHiId) {
        // A null or empty message falls back to the default greeting string. The chat service is
        // looked up through ARouter on each call, and nothing is sent if the lookup returns null.
        String content = TextUtils.isEmpty(message) ? getString(ModuleRes.StringRes2.home_dialog_say_hi_content_default) : message;
        ChatService chatService = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getContext());
        if (chatService != null) {
            chatService.startChat(getContext(), user.getPhone(), user.getTag(), content, sayHiId);
        }
    }

    private void updateEmptyState(boolean isError) {
        // An error shows the error state only when there is nothing to show. With rows present, a
        // failed load just hides the empty view and keeps the existing list. A successful load
        // with no rows shows the no-data state.
        if (isError && hotAdapter.getData().size() == 0) {
            binding.emptyView.showError();
        } else if (hotAdapter.getData().size() == 0) {
            binding.emptyView.showNoDataDefault();
        } else {
            binding.emptyView.hide();
        }
    }
}
