/*
 * Lists one-to-one chat conversations, each a NIM recent contact joined with the server profile
 * whose phone equals its contact id, above a banner whose content depends on VIP status. Data
 * flows from NIM's recent contact query through a batched profile fetch into the adapter. NIM
 * observers then keep the list current: message status changes refresh or remove single rows,
 * deletions drop rows, and changed recent contacts trigger another profile fetch. The connection
 * state drives a status label, automatic re-login and reloads. The delete paths only call NIM and
 * leave the adapter alone; rows are removed in the deletion observer.
 */
package com.quavarix.module_chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quavarix.module_base.fragment.BaseFragment;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_chat.adapter.AdvertisementBannerAdapter;
import com.quavarix.module_chat.adapter.AnchorBannerAdapter;
import com.quavarix.module_chat.adapter.MessageListAdapter;
import com.quavarix.module_chat.databinding.ChatFragmentMessageListBinding;
import com.quavarix.module_chat.dialog.DeleteContactDialogFragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.core.base.util.ScreenUtils;
import app.core.chat.R;
import app.chat.dialog.ConfirmCallback;
import app.chat.history.HistoryLoadCallback;
import app.chat.model.ConversationItem;
import chat.api.ChatRepository;
import app.chat.util.UserRepository;
import app.chat.notify.LoginHelper;
import rtc.core.CallLauncher;
import app.api.model.session.SessionBatch;
import app.api.model.session.SessionCountBody;
import app.api.model.session.SessionRange;
import app.response.BasicResponse;
import app.response.profile.AccountInfo;
import app.response.session.TokenStatus;
import app.remote.model.UserProfile;
import app.browser.UserManager;
import app.browser.ItemLoader;
import app.core.common.callback.Callback;
import app.auth.BlockEvent;
import app.auth.UnreadCountEvent;
import app.auth.VipStatusRefreshEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

@Route(path = "/chat/list/fragment", name = "Message List")
public class MessageListFragment extends BaseFragment<ChatFragmentMessageListBinding> {

    /**
     * Created in setupViews, and read by every observer and load callback below, which is why
     * onViewCreated calls setupViews before loading data or registering observers.
     */
    public MessageListAdapter adapter;

    /**
     * Main-looper handler used to post the refresh-spinner stop; onDestroy clears its pending
     * posts.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Last connection state seen by statusObserver; it stays null until the first callback, and
     * while it is null autoLoginIfNeeded does nothing.
     */
    public StatusCode status;

    public Observer<StatusCode> statusObserver = status -> {
        this.status = status;
        // States that will not auto-login return before touching the label, so it keeps whatever
        // text it had.
        if (status.wontAutoLogin()) {
            return;
        }

        switch (status) {
            case NET_BROKEN:
                binding.imState.setVisibility(View.VISIBLE);
                binding.imState.setText(R.string.no_network);
                break;
            case UNLOGIN:
                binding.imState.setVisibility(View.VISIBLE);
                binding.imState.setText(R.string.no_login);
                // Only UNLOGIN attempts a login here; the other labelled states just wait for the
                // next status.
                autoLoginIfNeeded();
                break;
            case CONNECTING:
                binding.imState.setVisibility(View.VISIBLE);
                binding.imState.setText(R.string.connecting);
                break;
            case LOGINING:
                binding.imState.setVisibility(View.VISIBLE);
                binding.imState.setText(R.string.login_ing);
                break;
            // Any state not listed above, such as LOGINED, hides the label and reloads the list,
            // so each such notification starts a fresh query.
            default:
                binding.imState.setVisibility(View.GONE);
                loadRecentContacts();
                break;
        }
    };

    /**
     * Collects the account ids of the changed contacts and fetches their profiles in one request;
     * HistoryLoadCallback also receives the original contacts list.
     */
    public Observer<List<RecentContact>> recentContactsObserver = contacts -> {
        List<String> accounts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            accounts.add(contact.getContactId());
        }
        ChatRepository.fetchRecentContacts(this, new SessionBatch(accounts),
                new HistoryLoadCallback(this, getContext(), contacts));
    };

    /**
     * Compares the long difference by its sign instead of casting it to int, which could overflow
     * and flip the order. Example: o1 at 2000 and o2 at 1000 give 1000, so the result is -1 and o1
     * comes first; newest conversations lead.
     */
    public Comparator<ConversationItem> comparator = (o1, o2) -> {
        // 降序
        long time = o1.contact.getTime() - o2.contact.getTime();
        return time == 0 ? 0 : (time > 0 ? -1 : 1);
    };

    public Observer<IMMessage> messageObserver = message -> {
        if (message == null) {
            return;
        }

        String account = message.getSessionId();
        int position = indexOfContact(account);

        // The bounds check also rejects -1, which indexOfContact returns when the message's
        // session has no row.
        if (position >= 0 && position < adapter.getItemCount()) {
            // Check the recent message
            RecentContact contact = NIMClient.getService(MsgService.class)
                    .queryRecentContact(account, SessionTypeEnum.P2P);
            // NIM's current recent contact replaces the row's stored one; a null result removes
            // the row.
            if (contact != null) {
                ConversationItem item = adapter.getItem(position);
                item.contact = contact;

                // Updates that single row in place; no sort runs, so the row keeps its position
                // even if its time changed.
                adapter.setData(position, item);
            } else {
                adapter.removeAt(position);
            }
        }
    };

    public Observer<RecentContact> recentContactDeletedObserver = recentContact -> {
        if (recentContact == null) {
            return;
        }

        // Removes every row with the deleted contact id, duplicates included, through the iterator
        // so the list can shrink during the loop; the whole list is then redrawn and the unread
        // count and empty state refreshed.
        for (Iterator<ConversationItem> iterator = adapter.getData().iterator();
             iterator.hasNext();
        ) {
            ConversationItem item = iterator.next();
            if (TextUtils.equals(item.contact.getContactId(), recentContact.getContactId())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
        refreshUi();
    };

    @Override
    public ChatFragmentMessageListBinding createBinding(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container) {
        return ChatFragmentMessageListBinding.inflate(inflater);
    }

    @Override
    public boolean usesEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterObservers();
        // Drops any pending spinner-stop post so it cannot run against this fragment after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Retries login on every resume while the last known state is UNLOGIN.
        autoLoginIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must precede reloadData and registerObservers because their callbacks use the
        // adapter it creates.
        applyTopPadding();
        setupViews();
        reloadData();
        registerObservers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVip(VipStatusRefreshEvent event) {
        // Reloads the banner so it switches between anchor and advertisement content after a VIP
        // status change.
        registerVipListener();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void block(BlockEvent event) {
        deleteContact(event.userStringId);
    }

    private void applyTopPadding() {
        binding.msgIncludeFragmentMessageListActionBar.getRoot()
                .setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    /**
     * Also the pull-to-refresh handler, so one refresh reloads both the conversation list and the
     * banner.
     */
    private void reloadData() {
        loadRecentContacts();
        registerVipListener();
    }

    private void registerVipListener() {
        // VIP users get the anchor banner; non-VIP users and any load error fall back to the
        // advertisement banner.
        ItemLoader.getInstance().load(this, new ItemLoader.LoadCallback() {
            @Override
            public void onError(int limit) {
                loadAdvertisement();
            }

            @Override
            public void onLoaded(TokenStatus response) {
                if (response.vip) {
                    loadAnchorBanner();
                } else {
                    loadAdvertisement();
                }
            }
        });
    }

    private void setupViews() {
        binding.banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        adapter = new MessageListAdapter();
        binding.rvMsgList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvMsgList.setAdapter(adapter);
        binding.refresh.setOnRefreshListener(this::reloadData);
        // A long press asks before deleting; returning true marks the long press as handled.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteConfirm(this.adapter.getItem(position).contact.getContactId());
            return true;
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                    int position) {
                // Opens the chat screen with the row's profile rather than its NIM contact.
                SocialContactActivity.launch(MessageListFragment.this.getContext(),
                        MessageListFragment.this.adapter.getItem(position).userInfo);
            }
        });
    }

    public void showDeleteDialogByAccount(String nickName) {
        // Returns early when there is no adapter or no rows. nickName must be non-null, since
        // equals is called on it.
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }

        ConversationItem needDisConversationItem = null;
        // Stops at the first row whose profile nickname matches, so any later row with the same
        // nickname is ignored.
        for (int i = 0; i < adapter.getData().size(); i++) {
            ConversationItem conversationItem = adapter.getData().get(i);
            if (nickName.equals(conversationItem.userInfo.getNickname())) {
                needDisConversationItem = conversationItem;
                break;
            }
        }

        if (needDisConversationItem != null) {
            // Rows with an empty contact id get no dialog.
            if (!TextUtils.isEmpty(needDisConversationItem.contact.getContactId())) {
                showDeleteConfirm(needDisConversationItem.contact.getContactId());
            }
        }
    }

    /**
     * Uses the same nickname lookup as showDeleteDialogByAccount but deletes at once, without
     * confirmation. The adapter is not changed here; only recentContactDeletedObserver removes
     * rows.
     */
    public void deleteContact(String nickName) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        ConversationItem needDisConversationItem = null;
        for (int i = 0; i < adapter.getData().size(); i++) {
            ConversationItem conversationItem = adapter.getData().get(i);
            if (nickName.equals(conversationItem.userInfo.getNickname())) {
                needDisConversationItem = conversationItem;
                break;
            }
        }

        if (needDisConversationItem != null) {
            if (!TextUtils.isEmpty(needDisConversationItem.contact.getContactId())) {
                NIMClient.getService(MsgService.class)
                        .deleteRecentContact2(needDisConversationItem.contact.getContactId(), SessionTypeEnum.P2P);
            }
        }
    }

    private void showDeleteConfirm(final String account) {
        // The listener is attached after show, which works because the dialog reads it only on
        // confirm. The empty cancel is never reached, because the dialog's cancel button only
        // dismisses.
        DeleteContactDialogFragment.showIn(getChildFragmentManager())
                .setListener(new ConfirmCallback() {
                    @Override
                    public void confirm() {
                        NIMClient.getService(MsgService.class)
                                .deleteRecentContact2(account, SessionTypeEnum.P2P);
                    }

                    @Override
                    public void cancel() {

                    }
                });

    }

    private void autoLoginIfNeeded() {
        // Logs in only when the last state is UNLOGIN and NIM allows auto-login, using the current
        // user's phone and token. The null callback leaves the login result unhandled here.
        if (status != null && !status.wontAutoLogin() && status == StatusCode.UNLOGIN) {
            LoginHelper.login(UserManager.getInstance().getCurrentUser().getPhone(),
                    UserManager.getInstance().getToken(), null);
        }
    }

    private void registerObservers() {
        // Each observer registered with true here is removed with false in unregisterObservers;
        // the two lists must stay in step, or an observer outlives onDestroy.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);

        // Register recent contact
        service.observeRecentContact(recentContactsObserver, true);

        // Register message status
        service.observeMsgStatus(messageObserver, true);

        // Remove contact
        service.observeRecentContactDeleted(recentContactDeletedObserver, true);

        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(statusObserver, true);
    }

    private void unregisterObservers() {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);

        // Unregister recent contact
        service.observeRecentContact(recentContactsObserver, false);

        // Unregister message status
        service.observeMsgStatus(messageObserver, false);

        // Remove contact
        service.observeRecentContactDeleted(recentContactDeletedObserver, false);

        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(statusObserver, false);
    }

    private void refreshUi() {
        postUnreadCount();
        updateEmptyState();
    }


    /**
     * Wraps NIM's total unread count in a UnreadCountEvent and posts it on EventBus.
     */
    private void postUnreadCount() {
        EventBus.getDefault().post(new UnreadCountEvent(NIMClient.getService(MsgService.class).getTotalUnreadCount()));
    }

    private void updateEmptyState() {
        // Driven by the adapter's row count, which leaves out contacts dropped for lacking a
        // matching profile.
        if (adapter.getData().size() > 0) {
            binding.emptyView.hide();
        } else {
            binding.emptyView.showNoDataDefault();
        }
    }

    /**
     * Linear scan that returns the first row whose contact id equals the account, or -1 when none
     * matches.
     */
    private int indexOfContact(String account) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ConversationItem item = adapter.getItem(i);
            if (TextUtils.equals(item.contact.getContactId(), account)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Static entry point that forwards raw lists to the private merge. The lists must hold
     * RecentContact and UserProfile elements, or the loops fail with ClassCastException.
     */
    public static void mergeContacts(MessageListFragment fragment, List list, List list1) {
        fragment.mergeContacts(list, list1);
    }

    private void mergeContacts(List<RecentContact> contacts, List<UserProfile> users) {
        // Removes existing rows for every incoming contact first, so a contact that changed gets
        // one fresh row instead of a duplicate.
        for (RecentContact contact : contacts) {
            for (Iterator<ConversationItem> iterator = adapter.getData().iterator();
                 iterator.hasNext(); ) {
                ConversationItem conversationItem = iterator.next();
                if (TextUtils.equals(contact.getContactId(), conversationItem.contact.getContactId())) {
                    iterator.remove();
                }
            }
        }

        List<ConversationItem> mergedContacts = new ArrayList<>();
        // Joins contacts with profiles where the contact id equals the phone. A contact with no
        // matching profile yields no row, and one matching two profiles yields two. Each matched
        // profile is also cached in UserRepository under its phone.
        for (RecentContact contact : contacts) {
            for (int i = 0; i < users.size(); i++) {
                if (TextUtils.equals(contact.getContactId(), users.get(i).getPhone())) {
                    mergedContacts.add(new ConversationItem(contact, users.get(i)));
                    UserRepository.getInstance().put(users.get(i).getPhone(), users.get(i));
                }
            }
        }

        adapter.addData(mergedContacts);
        // Merged rows are appended at the end, so the whole list is re-sorted newest first.
        // Example: rows at times 300 and 100 plus a merged contact at 200 end up ordered 300, 200,
        // 100.
        sortContacts(adapter.getData());
        adapter.notifyDataSetChanged();
        refreshUi();
    }

    private void applyContactsWithUsers(List<RecentContact> contacts, List<UserProfile> users) {
        // Same join as mergeContacts, but it replaces the whole list and does not sort, so rows
        // keep the order of the contacts passed in.
        List<ConversationItem> list = new ArrayList<>();
        for (RecentContact contact : contacts) {
            for (int i = 0; i < users.size(); i++) {
                if (TextUtils.equals(contact.getContactId(), users.get(i).getPhone())) {
                    list.add(new ConversationItem(contact, users.get(i)));
                    UserRepository.getInstance().put(users.get(i).getPhone(), users.get(i));
                }
            }
        }
        adapter.setList(list);
        refreshUi();
    }

    private void sortContacts(List<ConversationItem> items) {
        Collections.sort(items, comparator);
    }

    private void loadRecentContacts() {
        // Waits for NIM's main-process init result before querying.
        NIMClient.getService(SdkLifecycleObserver.class)
                .observeMainProcessInitCompleteResult(
                        new Observer<Boolean>() {
                            @Override
                            public void onEvent(Boolean success) {
                                // The observer unregisters itself on its first event, so each call
                                // runs the query at most once, whatever the success flag says.
                                NIMClient.getService(SdkLifecycleObserver.class)
                                        .observeMainProcessInitCompleteResult(this, false);
                                // 查询最近联系人列表数据
                                NIMClient.getService(MsgService.class)
                                        .queryRecentContacts(50)
                                        .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                                            @Override
                                            public void onResult(int code, List<RecentContact> recents,
                                                    Throwable e) {
                                                // Only the success code 200 with a non-null list
                                                // continues to the profile fetch. Any other result
                                                // just stops the refresh spinner, posted to the main
                                                // thread through handler.
                                                if (code == 200
                                                        && recents != null) {
                                                    loadContactInfo(recents);
                                                } else {
                                                    handler.post(() -> binding.refresh
                                                            .setRefreshing(false));
                                                }
                                            }
                                        });
                            }
                        }, true);
    }

    private void loadContactInfo(List<RecentContact> contacts) {
        List<String> accounts = new ArrayList<>();
        for (RecentContact contact : contacts) {
            accounts.add(contact.getContactId());
        }

        // Requests profiles for all account ids in one batch. Both outcomes stop the refresh
        // spinner; on success the list is first rebuilt from the original contacts and the
        // returned profiles.
        ChatRepository.fetchRecentContacts(this, new SessionBatch(accounts),
                new Callback<BasicResponse<List<UserProfile>>>(getContext()) {
                    @Override
                    public void onSuccess(
                            Response<BasicResponse<List<UserProfile>>> response) {
                        super.onSuccess(response);

                        applyContactsWithUsers(contacts, response.body().getData());
                        binding.refresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(int status, String msg) {
                        super.onError(status, msg);
                        binding.refresh.setRefreshing(false);
                    }
                });
    }

    private void loadAdvertisement() {
        // Fills the banner with the returned accounts; a tap on any slide opens the VIP route,
        // whichever slide it was.
        ChatRepository.fetchMemberList(this,
                new SessionCountBody(2),
                new Callback<BasicResponse<List<AccountInfo>>>(getContext()) {
                    @Override
                    public void onSuccess(
                            Response<BasicResponse<List<AccountInfo>>> response) {
                        super.onSuccess(response);
                        AdvertisementBannerAdapter mAdapter = new AdvertisementBannerAdapter(
                                response.body().getData(), MessageListFragment.this);
                        binding.banner.setAdapter(mAdapter);
                        mAdapter.setOnBannerListener((data, position) -> ARouter.getInstance()
                                .build("/user/login/vip/activity")
                                .navigation(MessageListFragment.this.getContext()));
                    }

                    @Override
                    public void onError(int status, String msg) {
                        super.onError(status, msg);
                    }
                });
    }

    private void loadAnchorBanner() {
        // Fills the banner with the returned profiles. The tapped child view picks the action:
        // iv_chat opens the chat screen with that profile, and iv_video starts a call with the
        // profile at that position.
        ChatRepository.fetchBlacklist(this, new SessionRange(1, 50),
                new Callback<BasicResponse<List<UserProfile>>>(getContext()) {
                    @Override
                    public void onSuccess(
                            Response<BasicResponse<List<UserProfile>>> response) {
                        super.onSuccess(response);
                        // Declared final so the click listener can read it; inside this callback
                        // it shadows the fragment's adapter field.
                        final AnchorBannerAdapter adapter = new AnchorBannerAdapter(
                                response.body().getData(), MessageListFragment.this);
                        binding.banner.setAdapter(adapter);
                        adapter.setClickListener(new AnchorBannerAdapter.OnItemClickListener() {
                            @Override
                            public void onClick(UserProfile data, int position, View view) {
                                if (view.getId() == R.id.iv_chat) {
                                    SocialContactActivity.launch(MessageListFragment.this.getContext(), data);
                                } else if (view.getId() == R.id.iv_video) {
                                    CallLauncher.startCall(MessageListFragment.this,
                                            MessageListFragment.this.getContext(), adapter.getData(position), 1);
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int status, String msg) {
                        super.onError(status, msg);
                    }
                });
    }
}
