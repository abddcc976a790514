/*
 * Shows records from ShowRepository one per page in a ViewPager2, plays the video on the selected
 * page and fetches further pages as the user nears the end. Page selection goes through
 * schedulePlay, which waits for the fragment to be resumed, then playVideoAt, which starts the
 * player, remembers its key, starts a pulse animation and may trigger loadData. Removing a record
 * is done in two steps: removeItemById sets autoScrolling and removedPosition and scrolls away,
 * then the scroll-state callback removes the item once the pager is idle. Say-hi results flow back
 * through SayHiEvent into markSayHi, and block events filter the list by owner nickname.
 */
package com.quavarix.module_show.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.quavarix.module_base.fragment.BaseFragment;
import com.quavarix.module_common.dialog.CommonDialogFragment;
import com.quavarix.module_common.dialog.VipInterceptDialog;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;
import com.quavarix.module_common.view.video.OnlyPlayBtnVideoPlayer;
import com.quavarix.module_show.adapter.ShowAdapter;
import com.quavarix.module_show.databinding.ShowFragmentShowBinding;

import app.core.base.ui.toast.ToastUtils;
import app.core.base.util.Logger;
import app.core.base.util.ScreenUtils;
import com.quavarix.module_common.api.ApiClient;
import app.core.common.callback.Callback;
import app.auth.SayHiEvent;
import app.auth.BlockEvent;
import app.player.PlayerManager;
import app.api.model.account.AccountToken;
import app.api.model.device.DeviceSize;
import app.api.model.device.DeviceTimestamp;
import app.response.BasicResponse;
import app.response.order.OrderForm;
import app.response.session.Session;
import app.remote.model.UserProfile;
import app.position.PositionType;
import app.main.show.R;
import app.show.repo.ShowRepository;
import app.show.ui.BlockUserListener;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * @Description 列表页
 */
@Route(path = "/show/fragment", name = "show")
public class ShowFragment extends BaseFragment<ShowFragmentShowBinding> {

    /**
     * Number of records asked for per request; loadData sends it with the page number in
     * DeviceSize.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * 当前页码
     */
    public int currentPage = 1;

    /**
     * Created in onViewCreated and null before that, which onBlockEvent and markSayHi check for.
     */
    public ShowAdapter adapter;

    /**
     * Key of the player last started by playVideoAt; stays null until a video has played, so
     * onPageResume only resumes once one has.
     */
    public String videoKey;

    /**
     * Bound to the main looper; onDestroyView drops every pending callback on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The pulse animation currently running; cancelled before a new one is built and on
     * onDestroyView.
     */
    public AnimatorSet animatorSet;

    /**
     * True while the pager scrolls away from a record that removeItemById is removing;
     * schedulePlay and playVideoAt do nothing while it is set, and the idle scroll callback clears
     * it.
     */
    public boolean autoScrolling;

    /**
     * Index to remove once the scroll settles; afterwards it is also the page jumped to, which
     * then holds the record that followed the removed one.
     */
    public int removedPosition;

    /**
     * Guards against overlapping next-page loads: set in playVideoAt, cleared in onFinish of a
     * non-refresh load.
     */
    private boolean loadingMore;

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Pauses the players whose keys contain this class's simple name.
        PlayerManager.pauseContaining(ShowFragment.class.getSimpleName());
    }

    @Override
    public void onPageResume() {
        super.onPageResume();
        // Sets the video player's display type each time the page resumes, before resuming the
        // last video.
        GSYVideoType.setShowType(4);
        if (!TextUtils.isEmpty(videoKey)) {
            PlayerManager.resumePlayer(videoKey);
        }
    }

    @Override
    public ShowFragmentShowBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ShowFragmentShowBinding.inflate(inflater);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent request) {
        // With no adapter yet there is no list to filter.
        if (adapter == null) return;
        if (binding != null) {
            // The more menu is closed even when nothing gets removed.
            binding.llMore.getRoot().setVisibility(View.GONE);
        }
        // When rememberMe is set only the menu closes; no records are removed.
        if (request.rememberMe) return;
        // Removing through the iterator avoids a ConcurrentModificationException; every record
        // whose owner nickname equals userStringId is removed, so three cards from one owner all
        // go, and one full refresh follows.
        Iterator<OrderForm> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            OrderForm p = iterator.next();
            if (TextUtils.equals(request.userStringId, p.owner.getNickname())) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes all pending callbacks and messages, not just one kind.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // Releases the players PlayerManager matches against the host activity's string form.
        PlayerManager.releaseMatching(requireActivity().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent request) {
        // Marks cards as greeted when a say-hi succeeds, including ones sent from elsewhere.
        markSayHi(request.accountId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustStatusBarPadding();
        // Load-more in the refresh layout stays off; next pages are fetched from playVideoAt
        // instead.
        binding.refresh.setEnableLoadMore(false);

        adapter = new ShowAdapter();
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.debug("show", "onPageScrollStateChanged=" + state);
                // Removal waits for the idle state so the record is not removed while its page is
                // still moving out of view.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    if (autoScrolling && adapter != null) {
                        // Example: records A,B,C with B at index 1 removed; the pager had scrolled
                        // to C at 2, so on idle index 1 is removed, leaving A,C.
                        adapter.getData().remove(removedPosition);
                        adapter.notifyDataSetChanged();
                        autoScrolling = false;
                        if (adapter.getData().size() > 0) {
                            if (videoKey != null) {
                                PlayerManager.releasePlayer(videoKey);
                            }
                            // Continuing the example, jumping to index 1 without animation shows C
                            // at its new index; removing the last record C of A,B,C leaves index 2
                            // past the end, so the pager stays on B without a selection event.
                            binding.viewPager.setCurrentItem(removedPosition, false);
                            // Back from the last item no page is selected, so the landing page
                            // is played once the pager has laid out the shorter list.
                            if (removedPosition >= adapter.getData().size()) {
                                // Posting waits until the pager has laid out the shorter list, so
                                // the view to play can be found.
                                binding.viewPager.post(() -> schedulePlay(binding.viewPager.getCurrentItem()));
                            }
                        } else {
                            // List is now empty: players are released and the empty state is
                            // shown.
                            PlayerManager.releaseMatching(ShowFragment.this.requireActivity().toString());
                            binding.loadingView.showNoDataDefault();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Logger.debug("show", "onPageSelected=" + position);
                // Covers both user swipes and the jump made after a removal when the index
                // changes.
                schedulePlay(position);
            }
        });

        // Pull-to-refresh reloads page 1 with force set, so the adapter's auto-play flag is turned
        // on if records were already shown.
        binding.refresh.setOnRefreshListener(refreshLayout -> loadData(true, true));
        binding.loadingView.showLoading();
        // First load of page 1; the loading view stays up until the result arrives.
        loadData(true, false);

        binding.showIncludeFragmentShowActionBar.ivMoreVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu only toggles when a record is on the current page.
                OrderForm info = adapter.getItemOrNull(binding.viewPager.getCurrentItem());
                if (info != null) {
                    binding.llMore.getRoot().setVisibility(binding.llMore.getRoot().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
        // Tapping the menu's backdrop closes it.
        binding.llMore.getRoot().setOnClickListener(v -> binding.llMore.getRoot().setVisibility(View.GONE));
        binding.llMore.llReport.setOnClickListener(v -> {
            OrderForm info = adapter.getItemOrNull(binding.viewPager.getCurrentItem());
            if (info != null) {
                binding.llMore.getRoot().setVisibility(View.GONE);
                // Opens the report screen for the current record's owner.
                ARouter.getInstance().build("/user/report/activity")
                        .withString("userStringId", info.owner.getNickname())
                        .withInt("position", PositionType.POSITION_PERSONALINFO.getValue())
                        .navigation(requireActivity());
            }
        });
        binding.llMore.llDislike.setOnClickListener(v -> {
            OrderForm info = adapter.getItemOrNull(binding.viewPager.getCurrentItem());
            if (info != null) {
                binding.llMore.getRoot().setVisibility(View.GONE);
                // Removes the card locally, then reports the record through blockUser.
                blockUser(info.id);
            }
        });
        binding.llMore.llBlock.setOnClickListener(v -> {
            OrderForm info = adapter.getItemOrNull(binding.viewPager.getCurrentItem());
            if (info != null) {
                binding.llMore.getRoot().setVisibility(View.GONE);
                // Blocking first asks for confirmation; BlockUserListener receives this fragment
                // and the record.
                CommonDialogFragment.showWithContent(getChildFragmentManager(), getString(R.string.block_content), new BlockUserListener(this, info));
            }
        });
        // Retrying from the error or empty view reloads page 1 without force.
        binding.loadingView.setOnClickStatusListener((v, clickableStatus) -> {
            binding.loadingView.showLoading();
            loadData(true, false);
        });

        // Only clicks on these child views reach the listener below.
        adapter.addChildClickViewIds(R.id.iv_sayhi, R.id.iv_chat, R.id.iv_phone, R.id.iv_head);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, position) -> {
            OrderForm info = adapter.getItemOrNull(position);
            if (info == null) return;
            if (view1.getId() == R.id.iv_sayhi) {
                sayHi(info);
            } else if (view1.getId() == R.id.iv_chat) {
                // The owner is passed to the chat screen as JSON.
                ARouter.getInstance().build("/chat/social_contact/activity")
                        .withString("jump_into_chat_act", new Gson().toJson(info.owner))
                        .navigation(getActivity());
            } else if (view1.getId() == R.id.iv_phone) {
                ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(requireActivity());
                if (service != null) {
                    service.launchCall(getViewLifecycleOwner(), requireActivity(), info.owner, 2);
                }
            } else if (view1.getId() == R.id.iv_head) {
                ARouter.getInstance().build("/user/detail/activity")
                        .withString("userStringId", info.owner.getNickname())
                        .navigation(getActivity());
            }
        });
    }

    /**
     * 标题栏顶部留出状态栏高度
     */
    private void adjustStatusBarPadding() {
        // Pads the action bar down by the status bar height so its content is not drawn under it.
        binding.showIncludeFragmentShowActionBar.getRoot().setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
    }

    /**
     * Pulses both views from scale 1 to 1.38 and back every 1000 ms, repeating without end;
     * view2's scale starts 500 ms later so the two alternate. Any running set is cancelled first
     * so only one set runs at a time.
     */
    private void startHighlightAnimation(View view1, View view2) {
        if (animatorSet != null) animatorSet.cancel();
        ObjectAnimator scaleX = new ObjectAnimator();
        ObjectAnimator scaleY = new ObjectAnimator();
        ObjectAnimator scaleA = new ObjectAnimator();

        ObjectAnimator scaleY2 = new ObjectAnimator();
        ObjectAnimator scaleA2 = new ObjectAnimator();
        ObjectAnimator scaleX2 = new ObjectAnimator();

        scaleX.setPropertyName("scaleX");
        scaleX.setFloatValues(1f, 1.38f);
        scaleX.setDuration(1000);
        scaleX.setTarget(view1);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setPropertyName("scaleY");
        scaleY.setFloatValues(1f, 1.38f);
        scaleY.setDuration(1000);
        scaleY.setTarget(view1);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleA.setPropertyName("alpha");
        scaleA.setFloatValues(1f, 1f);
        scaleA.setDuration(1000);
        scaleA.setTarget(view1);
        scaleA.setRepeatCount(ValueAnimator.INFINITE);
        scaleA.setRepeatMode(ValueAnimator.REVERSE);

        scaleX2.setPropertyName("scaleX");
        scaleX2.setFloatValues(1f, 1.38f);
        scaleX2.setDuration(1000);
        scaleX2.setStartDelay(500);
        scaleX2.setTarget(view2);
        scaleX2.setRepeatCount(ValueAnimator.INFINITE);
        scaleX2.setRepeatMode(ValueAnimator.REVERSE);
        scaleY2.setPropertyName("scaleY");
        scaleY2.setFloatValues(1f, 1.38f);
        scaleY2.setDuration(1000);
        scaleY2.setStartDelay(500);
        scaleY2.setTarget(view2);
        scaleY2.setRepeatCount(ValueAnimator.INFINITE);
        scaleY2.setRepeatMode(ValueAnimator.REVERSE);
        scaleA2.setPropertyName("alpha");
        scaleA2.setFloatValues(1f, 1f);
        scaleA2.setDuration(1000);
        scaleY2.setStartDelay(500);
        scaleA2.setTarget(view2);
        scaleA2.setRepeatCount(ValueAnimator.INFINITE);
        scaleA2.setRepeatMode(ValueAnimator.REVERSE);

        // A new set on each call; playTogether starts all six animators at once, subject to their
        // own start delays.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleX2, scaleY, scaleY2, scaleA, scaleA2);
        animatorSet.start();
    }

    /**
     * Plays at once when the fragment is resumed; otherwise adds a one-shot observer that plays on
     * the next ON_RESUME and removes itself then, or on ON_DESTROY without playing.
     */
    private void schedulePlay(int position) {
        // During a removal scroll the idle callback decides what plays.
        if (autoScrolling) return;

        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            playVideoAt(position);
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                    } else if (event == Lifecycle.Event.ON_RESUME) {
                        playVideoAt(position);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    private void playVideoAt(int position) {
        if (autoScrolling) return;
        // Views come back null when that page is not currently laid out, in which case nothing
        // starts but the prefetch check below still runs.
        OnlyPlayBtnVideoPlayer videoPlayer = (OnlyPlayBtnVideoPlayer) adapter.getViewByPosition(position, R.id.video_view);
        ImageView iv1 = (ImageView) adapter.getViewByPosition(position, R.id.iv_phone_bg1);
        ImageView iv2 = (ImageView) adapter.getViewByPosition(position, R.id.iv_phone_bg2);
        if (videoPlayer != null) {
            videoPlayer.startPlayLogic();
            // Kept so onPageResume can resume this player and the removal callback can release it.
            videoKey = videoPlayer.getVideoKey();
            startHighlightAnimation(iv1, iv2);
        }

        // Prefetches when at most 6 records remain from this position: with 20 records, selecting
        // position 14 gives 20 - 14 = 6 and loads page currentPage + 1.
        if (!loadingMore && adapter.getItemCount() - position <= 6) {
            loadingMore = true;
            loadData(false, false);
        }
    }

    /**
     * Removes the first record with this id at or after the current page by scrolling to a
     * neighbour first; a matching record before the current page is left in place, since the loop
     * only stops on a match at or after it.
     */
    public void removeItemById(long id) {
        List<OrderForm> data = adapter.getData();
        int index = binding.viewPager.getCurrentItem();
        for (int i = 0; i < data.size(); i++) {
            OrderForm f = data.get(i);
            if (f.id == id) {
                if (i >= index) {
                    int nextIndex = i + 1;
                    if (nextIndex < adapter.getItemCount()) {
                        autoScrolling = true;
                        removedPosition = i;
                        // Smooth-scrolls to the next page; the idle callback then removes index i
                        // and jumps back to it.
                        binding.viewPager.setCurrentItem(nextIndex);
                    } else {//移除的是最后一条
                        if (i > 0) {
                            // Set before the scroll starts, as in the branch above.
                            autoScrolling = true;
                            removedPosition = i;
                            // Removing the last record scrolls back to the one before it instead.
                            binding.viewPager.setCurrentItem(i - 1);
                        } else {//列表只有1条
                            // A single record is removed at once, without a scroll, and the empty
                            // state is shown.
                            if (adapter.getData().size() == 1) {
                                adapter.getData().remove(i);
                                adapter.notifyDataSetChanged();
                                PlayerManager.releaseMatching(requireActivity().toString());
                                binding.loadingView.showNoDataDefault();
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    private void loadData(boolean isRefresh, boolean force) {
        // Refresh asks for page 1, otherwise the page after currentPage; currentPage changes only
        // on success, so a failed page is asked for again next time. Example: currentPage 3 loads
        // 4 and becomes 4.
        int offset = isRefresh ? 1 : currentPage + 1;
        ShowRepository.fetchRecords(this, new DeviceSize(offset, PAGE_SIZE), new Callback<BasicResponse<List<OrderForm>>>(requireContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<List<OrderForm>>> response) {
                super.onSuccess(response);
                List<OrderForm> datas = response.body().getData();
                if (isRefresh) {
                    if (force && adapter.getData().size() > 0) {
                        // The auto-play flag is only set when a forced refresh replaces a list
                        // that already had records.
                        adapter.setAutoPlay(true);
                    }
                    // The new list replaces the old one, then players of the replaced pages are
                    // released.
                    adapter.setList(datas);
                    PlayerManager.releaseMatching(requireActivity().toString());
                } else {
                    adapter.addData(datas);
                }
                if (adapter.getData().size() > 0) {
                    binding.loadingView.hide();
                } else {
                    PlayerManager.releaseMatching(requireActivity().toString());
                    binding.loadingView.showNoDataDefault();
                }
                currentPage = offset;
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                // Failed next-page loads stay silent; only a refresh shows the error view.
                if (isRefresh) {
                    binding.loadingView.showError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clearing the flag only for next-page loads lets playVideoAt prefetch again.
                if (!isRefresh) {
                    loadingMore = false;
                }
                // Runs after success or error, so the pull-to-refresh indicator always stops.
                binding.refresh.finishRefresh();
            }
        });
    }

    private void blockUser(long id) {
        // The card is removed before the request; the callbacks add nothing beyond the Callback
        // base behaviour, so it is not put back on failure.
        removeItemById(id);
        ShowRepository.submit(this, new DeviceTimestamp(id), new Callback<BasicResponse<Void>>(ShowFragment.this.requireContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Void>> d) {
                super.onSuccess(d);
            }

            @Override
            public void onError(int errCode, String err) {
                super.onError(errCode, err);
            }
        });
    }

    private void requestSayHi(OrderForm info) {
        ApiClient.sayHi(getViewLifecycleOwner(), new AccountToken(info.owner.getNickname()), new Callback<BasicResponse<Session>>(getContext()) {
            @Override
            public void onSuccess(Response<BasicResponse<Session>> response) {
                super.onSuccess(response);
                ToastUtils.success(getContext(), getString(R.string.home_say_hi_success_prompt)).show();
                // Lets subscribers such as onSayHiEvent mark every card of this owner.
                EventBus.getDefault().post(new SayHiEvent(info.owner.getNickname()));
                if (response.body().getData() != null) {
                    // Opens a chat with the default greeting only when the response carries a
                    // session, using its token.
                    sendMessage(info.owner, null, response.body().getData().getToken());
                }
            }

            @Override
            public void onError(int errCode, String err) {
                super.onError(errCode, err);
                // Code 14 shows the VIP dialog that can lead to the VIP screen, code 27 marks the
                // cards as on success, and any other code shows a failure toast.
                if (errCode == 14) {
                    VipInterceptDialog dialog = VipInterceptDialog.newInstance();
                    dialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                    dialog.setListener(new VipInterceptDialog.VipInterceptListener() {
                        @Override
                        public void onClose() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            //跳转VIP界面
                            ARouter.getInstance().build("/user/login/vip/activity")
                                    .navigation(requireContext());
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getChildFragmentManager(), "vipInterceptDialog");
                } else if (errCode == 27) {
                    markSayHi(info.owner.getNickname());
                } else {
                    ToastUtils.error(getContext(), getString(R.string.home_dialog_say_hi_failure_prompt)).show();
                }
            }
        });
    }

    private void sendMessage(UserProfile callee, String preText, String userToken) {
        // An empty or null preText falls back to the default greeting; the one caller here passes
        // null.
        String text = TextUtils.isEmpty(preText) ? getString(R.string.home_dialog_say_hi_content_default) : preText;
        // The chat service comes from ARouter and is skipped when none is returned.
        ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(getContext());
        if (service != null) {
            service.startChat(getContext(), callee.getPhone(), callee.getTag(), text, userToken);
        }
    }

    /**
     * Sets the premium flag on every record whose owner nickname equals tag and rebinds each with
     * the "sayHi" payload; the index is counted by hand because the loop is a for-each.
     */
    private void markSayHi(String tag) {
        BaseQuickAdapter adapter = this.adapter;
        if (adapter == null) return;
        int index = 0;
        List<OrderForm> datas = adapter.getData();
        for (OrderForm d : datas) {
            if (TextUtils.equals(tag, d.owner.getNickname())) {
                d.owner.setPremium(true);
                this.adapter.notifyItemChanged(index, "sayHi");
            }
            index++;
        }
    }

    private void sayHi(OrderForm info) {
        requestSayHi(info);
    }
}
