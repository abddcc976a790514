/*
 * Shows another user's profile screen, opened by route with a required userStringId. onCreate
 * injects the id, then sets up the title bar, the more panel and two horizontal media lists.
 * refreshAllData then waits on ItemLoader.load before firing three independent requests for the
 * profile, the photos and the videos. The fetched UserProfile is kept in userInfo and drives
 * bindUserInfo, the hi/message button swap and the actions in onClick. EventBus subscribers reload
 * on a VIP status change, close the screen when this user is blocked, and flip the buttons after a
 * greeting.
 */
package com.quavarix.module_user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quavarix.module_base.activity.BaseActivity;
import app.core.base.ui.toast.ToastUtils;
import app.core.base.util.ClickUtils;
import app.core.base.util.DateUtils;
import app.core.library.util.DisplayUtil;
import app.core.base.util.StatusBarUtils;
import com.quavarix.module_base.view.SuperActionBar;
import com.quavarix.module_common.api.ApiClient;
import app.position.PositionType;
import com.quavarix.module_common.dialog.CommonDialogFragment;
import com.quavarix.module_common.dialog.GiftDialogFragment;
import com.quavarix.module_common.dialog.VipInterceptDialog;
import app.auth.SayHiEvent;
import app.auth.BlockEvent;
import app.auth.VipStatusRefreshEvent;
import app.callback.ResultCallback;
import app.api.model.account.AccountToken;
import app.api.model.request.RequestPayload;
import app.api.model.request.SearchRequest;
import app.api.model.request.SpanRequest;
import app.response.BasicResponse;
import app.response.session.ArticleDetail;
import app.response.session.Session;
import app.response.session.TokenStatus;
import app.remote.model.MediaFile;
import app.remote.model.OrderDetail;
import app.remote.model.UserProfile;
import app.core.common.callback.Callback;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import app.browser.ImageLoader;
import app.browser.ItemLoader;
import app.imageviewer.ImageBrowser;
import app.imageviewer.ImageItem;
import com.github.iielse.imageviewer.core.Photo;
import com.quavarix.module_common.view.EmptyView;
import com.quavarix.module_user.R;
import com.quavarix.module_user.adapter.UserDetailPhotoAdapter;
import com.quavarix.module_user.adapter.UserDetailVideoAdapter;
import com.quavarix.module_user.databinding.UserActivityUserDetailBinding;
import app.browser.ImageOptions;
import app.api.service.ServiceApi;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/user/detail/activity", name = "User Detail")
public class UserDetailActivity extends BaseActivity<UserActivityUserDetailBinding> implements View.OnClickListener {

    /**
     * Filled by ARouter inject from the launch intent's extras. onCreate finishes the activity
     * when it is still null or empty afterwards, so every later method can rely on a non-empty id.
     */
    @Autowired(name = "userStringId", required = true, desc = "userStringId")
    public String userStringId;

    /**
     * Created in setupPhotoList, and loadPhotos replaces its whole list on each refresh.
     */
    public UserDetailPhotoAdapter photoAdapter;
    /**
     * Created in setupVideoList, and loadVideos replaces its whole list on each refresh.
     */
    public UserDetailVideoAdapter videoAdapter;
    /**
     * Null until loadUserInfo succeeds. onClick and bindUserInfo check it for null, and
     * onSayHiEvent changes it in place.
     */
    public UserProfile userInfo;
    /**
     * Created on the first gift click and reused afterwards, so its arguments and send listener
     * come from that first call only.
     */
    public GiftDialogFragment giftDialog;

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public UserActivityUserDetailBinding createBinding() {
        return UserActivityUserDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before the emptiness check, because this is what
        // copies the intent extra into userStringId.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(userStringId)) {
            finish();
            return;
        }
        // setupActionBar runs first because the scroll listener in initView restyles the title bar
        // it configures. Both lists are created before refreshAllData so the load callbacks find
        // non-null adapters.
        setupActionBar();
        initView();
        setupClickListeners();
        setupPhotoList();
        setupVideoList();
        refreshAllData();
    }

    private void initView() {
        // Tapping the empty view in any status repeats the full load, including the ItemLoader
        // step.
        binding.emptyView.setOnClickStatusListener(new EmptyView.OnClickStatusListener() {
            @Override
            public void onClickStatus(View view, EmptyView.Status status) {
                refreshAllData();
            }
        });
        // Scroll distance in pixels after which the title bar turns opaque.
        float actionBarHeight = DisplayUtil.dpToPx(192.0F);
        final int backgroundColor = ContextCompat.getColor(this, R.color.genuine_action_bar_background_color);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                // The ratio is capped at 1, and only the capped value switches styles. At a
                // density of 3 the threshold is 576 px: y = 288 gives 0.5 and keeps the
                // transparent style, while y = 600 gives about 1.04, caps to 1 and switches to the
                // opaque bar with dark icons and a visible title.
                float alpha = y / actionBarHeight > 1 ? 1 : y / actionBarHeight;
                if (alpha == 1) {
                    getTitleBar().getLeftImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.mipmap.super_action_bar_back_black_bg));
                    getTitleBar().getRightImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.user_detail_icon_more_black));
                    getTitleBar().getMiddleTitle().setAlpha(1);
                    getTitleBar().setBackgroundColor(backgroundColor);
                } else {
                    // Any partial scroll falls back to the same look setupActionBar sets, so
                    // scrolling back above the threshold restores the transparent bar.
                    getTitleBar().getLeftImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.drawable.super_action_bar_back_white_bg));
                    getTitleBar().getRightImgBtn().setImageDrawable(ContextCompat.getDrawable(UserDetailActivity.this, R.mipmap.user_detail_icon_more));
                    getTitleBar().getMiddleTitle().setAlpha(0);
                    getTitleBar().setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // Plays the gift animation once. onFinished then hides the view, and playSvgaFromUrl makes
        // it visible again for the next gift.
        binding.ivSvg.setLoops(1);
        binding.ivSvg.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                binding.ivSvg.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int currentFrame, double percentage) {

            }

            @Override
            public void onRepeat() {

            }
        });
    }

    private void setupActionBar() {
        // Starts with no title text and a white back icon, and the right icon toggles the more
        // panel. bindUserInfo later sets the title text that the scroll listener fades in.
        getTitleBar().configure(null, R.drawable.super_action_bar_back_white_bg, new SuperActionBar.Style(),
                R.mipmap.user_detail_icon_more, view -> toggleMorePanel());
        getTitleBar().getMiddleTitle().setAlpha(0);
        getTitleBar().setBackgroundColor(Color.TRANSPARENT);
        StatusBarUtils.setStatusBarTransparent(this); //设置透明状态栏
    }

    private void setupClickListeners() {
        // Returning false lets the scroll view still handle the touch, so a touch on the content
        // both closes the panel and scrolls.
        binding.scrollView.setOnTouchListener((view, motionEvent) -> {
            hideMorePanel();
            return false;
        });
        getTitleBar().setOnClickListener(view -> hideMorePanel());
        binding.llMorePopup.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMorePanel();
                // Passes the same user id plus the personal-info position value to the report
                // screen.
                ARouter.getInstance().build("/user/report/activity")
                        .withString("userStringId", userStringId)
                        .withInt("position", PositionType.POSITION_PERSONALINFO.getValue()).navigation(UserDetailActivity.this);
            }
        });
        binding.llMorePopup.block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMorePanel();
                // Blocking needs confirmation in a dialog, and cancelling does nothing.
                CommonDialogFragment.showWithContent(getSupportFragmentManager(),
                        getString(R.string.block_content),
                        new CommonDialogFragment.Listener() {
                            @Override
                            public void onConfirm() {
                                // On success the posted BlockEvent reaches onBlockEvent, which
                                // closes this screen when the ids match. On failure only an error
                                // toast appears and the screen stays open.
                                ServiceApi.sendReportRequest(UserDetailActivity.this, new RequestPayload(userStringId),
                                        new Callback<BasicResponse<Void>>(UserDetailActivity.this) {
                                            @Override
                                            public void onSuccess(Response<BasicResponse<Void>> response) {
                                                super.onSuccess(response);
                                                ToastUtils.showSuccess(R.string.block_success);
                                                EventBus.getDefault().post(new BlockEvent(userStringId));
                                            }

                                            @Override
                                            public void onError(int code, String error) {
                                                super.onError(code, error);
                                                ToastUtils.showError(R.string.block_failure);
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
    }

    private void toggleMorePanel() {
        // Any state other than GONE, INVISIBLE included, counts as shown and becomes GONE.
        binding.llMorePopup.getRoot().setVisibility(binding.llMorePopup.getRoot().getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
    }

    private void hideMorePanel() {
        // Checked first so that frequent touches on the scroll view skip setting visibility when
        // the panel is already hidden.
        if (binding.llMorePopup.getRoot().getVisibility() != View.GONE) {
            binding.llMorePopup.getRoot().setVisibility(View.GONE);
        }
    }

    private void setupPhotoList() {
        binding.llPhoto.photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new UserDetailPhotoAdapter();
        binding.llPhoto.photo.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> list, @NonNull View view, int position) {
                List<MediaFile> list2 = photoAdapter.getData();
                // With ItemLoader data present, the browser gets every photo and opens at the
                // tapped one. For example, tapping index 2 of 5 shows all five starting at the
                // third.
                if (ItemLoader.getInstance().hasData()) {
                    List<Photo> list3 = new ArrayList<>();//对应的图片url
                    for (int i = 0; i < list2.size(); i++) {
                        // The loop index doubles as the item id, so each browser item matches its
                        // adapter position.
                        ImageItem imageItem = new ImageItem(i, list2.get(i).getUrl());
                        list3.add(imageItem);
                    }
                    ImageBrowser.showImages(UserDetailActivity.this, list3, position);
                } else {
                    // Without that data, only the first photo can be viewed, and only on its own.
                    // Tapping any other index opens the VIP screen instead.
                    if (position == 0) {
                        ImageBrowser.showImageUrl(UserDetailActivity.this, list2.get(0).getUrl());
                    } else {
                        ARouter.getInstance().build("/user/login/vip/activity").navigation(UserDetailActivity.this);
                    }
                }
            }
        });
    }

    private void setupVideoList() {
        binding.llVideo.video.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new UserDetailVideoAdapter();
        binding.llVideo.video.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Same gating as the photo list: with ItemLoader data any video plays, otherwise
                // only index 0 plays and the rest open the VIP screen.
                if (ItemLoader.getInstance().hasData()) {
                    // The item's name is passed as the video URL and its address as the cover URL.
                    ARouter.getInstance().build("/common/videoPlayer/activity")
                            .withString("go_to_video_player_video_url", videoAdapter.getItem(position).getName())
                            .withString("go_to_video_player_cover_url", videoAdapter.getItem(position).getAddress())
                            .navigation(UserDetailActivity.this);
                } else {
                    if (position == 0) {
                        ARouter.getInstance().build("/common/videoPlayer/activity")
                                .withString("go_to_video_player_video_url", videoAdapter.getItem(position).getName())
                                .withString("go_to_video_player_cover_url", videoAdapter.getItem(position).getAddress())
                                .navigation(UserDetailActivity.this);
                    } else {
                        ARouter.getInstance().build("/user/login/vip/activity").navigation(UserDetailActivity.this);
                    }
                }
            }
        });
    }

    private void refreshAllData() {
        // Loading stays shown until loadUserInfo succeeds, because the photo and video requests
        // never touch the empty view.
        binding.emptyView.showLoading();
        ItemLoader.getInstance().load(UserDetailActivity.this, new ItemLoader.LoadCallback() {
            @Override
            public void onLoaded(TokenStatus tokenStatus) {
                // The three requests start together and may finish in any order. Each callback
                // only touches its own part of the screen, so one failing does not stop the
                // others.
                loadUserInfo();
                loadPhotos();
                loadVideos();
            }

            @Override
            public void onError(int code) {
                // If ItemLoader fails, none of the three requests is made.
                binding.emptyView.showError();
            }
        });

    }

    private void loadUserInfo() {
        ServiceApi.fetchUserById(this, new SearchRequest(userStringId),
                new Callback<BasicResponse<UserProfile>>(this) {
                    @Override
                    public void onSuccess(Response<BasicResponse<UserProfile>> response) {
                        super.onSuccess(response);
                        // Data may be null here. In that case bindUserInfo shows the error state
                        // right after emptyView has been hidden.
                        userInfo = response.body().getData();
                        binding.emptyView.hide();
                        bindUserInfo();
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        binding.emptyView.showError();
                    }
                });
    }

    private void loadPhotos() {
        ServiceApi.fetchRecordList(this, new SpanRequest(1, 50, userStringId),
                new Callback<BasicResponse<List<MediaFile>>>(this) {
                    @Override
                    public void onSuccess(Response<BasicResponse<List<MediaFile>>> response) {
                        super.onSuccess(response);
                        photoAdapter.setList(response.body().getData());
                        // Shown only for a non-null list with at least one item, so an empty
                        // response hides the whole photo block.
                        binding.llPhoto.getRoot().setVisibility(response.body().getData() != null && response.body().getData().size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        // A failed request hides the section instead of showing an error.
                        binding.llPhoto.getRoot().setVisibility(View.GONE);
                    }
                });
    }

    private void loadVideos() {
        ServiceApi.fetchHistoryList(this, new SpanRequest(1, 50, userStringId),
                new Callback<BasicResponse<List<OrderDetail>>>(this) {
                    @Override
                    public void onSuccess(Response<BasicResponse<List<OrderDetail>>> response) {
                        super.onSuccess(response);
                        videoAdapter.setList(response.body().getData());
                        // Same rule as the photos: a null list or zero items hides the video
                        // block.
                        binding.llVideo.getRoot().setVisibility(response.body().getData() != null && response.body().getData().size() > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        binding.llVideo.getRoot().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * This sends a greeting to the user. On success, or on error code 27, it posts SayHiEvent
     * so the hi button is swapped for the message button.
     */
    private void sayHi(final UserProfile user) {
        // The nickname is sent as the greeting target and posted in SayHiEvent. onSayHiEvent only
        // reacts when that value equals userStringId.
        ApiClient.sayHi(this, new AccountToken(user.getNickname()),
                new Callback<BasicResponse<Session>>(this) {
                    @Override
                    public void onSuccess(Response<BasicResponse<Session>> response) {
                        super.onSuccess(response);
                        ToastUtils.showSuccess(getString(R.string.home_say_hi_success_prompt));
                        EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                        // With session data, a chat opens with the default greeting text and the
                        // returned token as the content to send.
                        if (response.body().getData() != null)
                            startChat(user, null, response.body().getData().getToken());
                    }

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        // Code 14 offers the VIP screen through an intercept dialog. Any code
                        // other than 14 or 27 just shows a failure toast.
                        if (code == 14) {
                            VipInterceptDialog dialog = VipInterceptDialog.newInstance();
                            dialog.setTitle(getResources().getString(R.string.five_say_hello_to_recharge));
                            dialog.setListener(new VipInterceptDialog.VipInterceptListener() {
                                @Override
                                public void onConfirm() {
                                    ARouter.getInstance().build("/user/login/vip/activity").navigation(UserDetailActivity.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onClose() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getSupportFragmentManager(), "vipInterceptDialog");
                        } else if (code == 27) {
                            EventBus.getDefault().post(new SayHiEvent(user.getNickname()));
                        } else {
                            ToastUtils.showError(getString(R.string.home_dialog_say_hi_failure_prompt));
                        }
                    }
                });
    }

    private void playSvgaFromUrl(String svgaUrl) {
        // Decoding runs through the SVGA parser callback. On success the view is shown and
        // started, and the single-loop callback set in initView hides it when it finishes.
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    binding.ivSvg.setImageDrawable(new SVGADrawable(videoItem));
                    binding.ivSvg.setVisibility(View.VISIBLE);
                    binding.ivSvg.startAnimation();
                }

                // Decode failures are ignored, leaving the view as it was.
                @Override
                public void onError() {

                }
            }, null);
        } catch (MalformedURLException e) {
            // A null or malformed URL ends up here, so nothing plays.
            e.printStackTrace();
        }
    }

    private void startChat(final UserProfile userInfo, String sayHiContent, String sendContent) {
        // A null or empty greeting is replaced with the default text, which applies to the call
        // from sayHi since it passes null.
        if (TextUtils.isEmpty(sayHiContent)) {
            sayHiContent = getString(R.string.home_dialog_say_hi_content_default);
        }
        // The chat service is looked up by route on each call and may be null, in which case no
        // chat starts.
        ChatService service = (ChatService) ARouter.getInstance()
                .build("/chat/service").navigation(this);
        if (service != null) {
            service.startChat(this, userInfo.getPhone(), userInfo.getTag(), sayHiContent, sendContent);
        }
    }

    private void bindUserInfo() {
        // loadUserInfo can succeed with null data, so this guards every field read below.
        if (userInfo == null) {
            binding.emptyView.showError();
            return;
        }
        ImageLoader.with(this).load(userInfo.getAvatar())
                .apply(ImageOptions.avatarOptions()).into(binding.flHeader.avatar);
        ImageLoader.with(this).load(userInfo.getPhotoUrl())
                .apply(ImageOptions.standard()).into(binding.flHeader.bg);
        binding.flHeader.name.setText(userInfo.getName());
        getTitleBar().getMiddleTitle().setText(userInfo.getName());
        binding.flHeader.vip.setVisibility(userInfo.isVip() ? View.VISIBLE : View.GONE);
        // Only the exact string "1" selects the male icon. Null or any other value shows the
        // female icon.
        binding.flHeader.genderText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                TextUtils.equals("1", userInfo.getIntro()) ?
                        R.mipmap.common_icon_gender_man : R.mipmap.common_icon_gender_woman, 0, 0, 0);
        // Concatenating an empty string turns the score into text whatever its numeric type.
        binding.flHeader.genderText.setText(userInfo.getScore() + "");
        // The first non-empty value of signature and title is shown, and with both empty the row
        // is hidden.
        if (!TextUtils.isEmpty(userInfo.getSignature())) {
            binding.flHeader.location.setVisibility(View.VISIBLE);
            binding.flHeader.location.setText(userInfo.getSignature());
        } else if (!TextUtils.isEmpty(userInfo.getTitle())) {
            binding.flHeader.location.setVisibility(View.VISIBLE);
            binding.flHeader.location.setText(userInfo.getTitle());
        } else {
            binding.flHeader.location.setVisibility(View.GONE);
        }
        // The photo URL, the same value loaded as the background above, is formatted through the
        // _km string. The row is hidden when that value is empty.
        if (!TextUtils.isEmpty(userInfo.getPhotoUrl())) {
            binding.flHeader.distance.setVisibility(View.VISIBLE);
            binding.flHeader.distance.setText(getString(R.string._km, userInfo.getPhotoUrl()));
        } else {
            binding.flHeader.distance.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getJob())) {
            binding.flHeader.sign.setText(userInfo.getJob());
            binding.flHeader.sign.setVisibility(View.VISIBLE);
        } else {
            binding.flHeader.sign.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the badge's space in the layout when isBlocked is
        // false.
        binding.llInfo.realCertification.setVisibility(userInfo.isBlocked() ? View.VISIBLE : View.INVISIBLE);
        // Time fields count as absent at zero or below. A positive value is formatted down to
        // seconds here, and only to the day for the birthday row.
        if (userInfo.getLastActiveTime() > 0) {
            binding.llInfo.lastOnlineTime.setVisibility(View.VISIBLE);
            String lat = DateUtils.format(userInfo.getLastActiveTime(), "yyyy.MM.dd HH:mm:ss");
            binding.llInfo.lastOnlineTime.setText(getString(R.string.user_detail_last_online_time_param, lat));
        } else {
            binding.llInfo.lastOnlineTime.setVisibility(View.GONE);
        }
        // Numeric rows follow the same rule, so a value of 0 hides the row instead of printing it.
        if (userInfo.getLevel() > 0) {
            binding.llInfo.height.setVisibility(View.VISIBLE);
            binding.llInfo.height.setText(getString(R.string.user_detail_height_param, userInfo.getLevel() + ""));
        } else {
            binding.llInfo.height.setVisibility(View.GONE);
        }
        if (userInfo.getVisitCount() > 0) {
            binding.llInfo.weight.setVisibility(View.VISIBLE);
            binding.llInfo.weight.setText(getString(R.string.user_detail_weight_param, userInfo.getVisitCount() + ""));
        } else {
            binding.llInfo.weight.setVisibility(View.GONE);
        }
        if (userInfo.getCreateTime() > 0) {
            binding.llInfo.birthday.setVisibility(View.VISIBLE);
            String birthday = DateUtils.format(userInfo.getCreateTime(), "yyyy.MM.dd");
            binding.llInfo.birthday.setText(getString(R.string.user_detail_birthday_param, birthday));
        } else {
            binding.llInfo.birthday.setVisibility(View.GONE);
        }
        // Text rows are hidden when the value is null or empty.
        if (!TextUtils.isEmpty(userInfo.getBio())) {
            binding.llInfo.job.setVisibility(View.VISIBLE);
            binding.llInfo.job.setText(getString(R.string.user_detail_job_param, userInfo.getBio()));
        } else {
            binding.llInfo.job.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getCity())) {
            binding.llInfo.conceptOfLove.setVisibility(View.VISIBLE);
            binding.llInfo.conceptOfLove.setText(getString(R.string.user_detail_concept_of_love_param, userInfo.getCity()));
        } else {
            binding.llInfo.conceptOfLove.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getLocation())) {
            binding.llInfo.motiveOfLove.setVisibility(View.VISIBLE);
            binding.llInfo.motiveOfLove.setText(getString(R.string.user_detail_motive_of_love_param, userInfo.getLocation()));
        } else {
            binding.llInfo.motiveOfLove.setVisibility(View.GONE);
        }

        // Called last because it reads isPremium from the same userInfo that was just checked for
        // null.
        updateActionButtons();
    }

    private void showGiftDialog(FragmentManager fm, int giftType, String sendSomeone, ResultCallback listener) {
        // The dialog is built only once. Later calls skip this block, so a different giftType,
        // recipient or listener passed later has no effect.
        if (giftDialog == null) {
            giftDialog = new GiftDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("giftType", giftType);
            bundle.putString("send_someone", sendSomeone);
            giftDialog.setArguments(bundle);
            giftDialog.setSendListener(listener);
        }
        // The dialog's own toString serves as the fragment tag.
        giftDialog.show(fm, giftDialog.toString());
    }

    private void updateActionButtons() {
        // Exactly one of the two buttons is visible: hi for non-premium users, message for premium
        // ones.
        binding.ivHi.setVisibility(userInfo.isPremium() ? View.GONE : View.VISIBLE);
        binding.ivMsg.setVisibility(userInfo.isPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any other check.
        if (ClickUtils.isFastClick()) return;
        // Every action needs the loaded profile, so until loadUserInfo succeeds a tap only shows
        // the error state.
        if (userInfo == null) {
            binding.emptyView.showError();
            return;
        }
        if (view.getId() == R.id.iv_gift) {
            // Gift type 2 is sent to this user's id. When the dialog delivers an ArticleDetail,
            // the chat service builds the gift message and returns the animation URL that
            // playSvgaFromUrl plays.
            showGiftDialog(getSupportFragmentManager(),
                    2, userStringId, new ResultCallback() {
                        @Override
                        public void deliver(ArticleDetail detail) {
                            ChatService service = (ChatService) ARouter.getInstance()
                                    .build("/chat/service").navigation(UserDetailActivity.this);
                            if (service != null) {
                                String svgaUrl = service.buildGiftMessage(detail, userInfo.getPhone(), UserDetailActivity.this);
                                playSvgaFromUrl(svgaUrl);
                            }
                        }
                    });
        } else if (view.getId() == R.id.iv_hi) {
            sayHi(userInfo);
        } else if (view.getId() == R.id.iv_msg) {
            // The whole profile is passed to the chat screen as one Gson JSON string extra.
            ARouter.getInstance().build("/chat/social_contact/activity")
                    .withString("jump_into_chat_act", new Gson().toJson(userInfo)).navigation(this);
        } else if (view.getId() == R.id.iv_video) {
            ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
            if (service != null) {
                // Starts a call with this profile only when the chat service route resolves; a
                // null service makes the tap do nothing.
                service.launchCall(this, this, userInfo, 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipStatusRefreshEvent(VipStatusRefreshEvent event) {
        // Reloads everything, ItemLoader included, so the photo and video gating follows the new
        // VIP state.
        refreshAllData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlockEvent(BlockEvent event) {
        // Only a block of this same user closes the screen, and events for other ids are ignored.
        if (event.userStringId.equals(userStringId)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSayHiEvent(SayHiEvent event) {
        // userInfo is updated in place rather than fetched again, so the message button replaces
        // the hi button at once.
        if (userStringId.equals(event.accountId)) {
            userInfo.setPremium(true);
            updateActionButtons();
        }
    }
}
