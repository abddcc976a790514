/*
 * Shows and drives a one-to-one conversation on the IM SDK, using the peer's getPhone() value as
 * the session id. onCreate parses the peer from the intent, builds the list adapter, wires the
 * input, emoji and more panels, registers two SDK observers and loads the newest history page. The
 * observers and the history load feed the same adapter list, with duplicates found through
 * isTheSame. Sends go through MessageSender with or without a VIP check, while paid actions (gifts
 * and private pictures) go through the server first and change the local message only on success.
 * onDestroy unregisters the observers, discards a running recording and clears pending posts.
 */
package com.quavarix.module_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.quavarix.module_base.activity.BaseActivity;
import com.quavarix.module_chat.adapter.AnswerAdapter;
import com.quavarix.module_chat.adapter.ExpressionAdapter;
import com.quavarix.module_chat.adapter.InputMoreAdapter;
import com.quavarix.module_chat.adapter.MsgAdapter;
import com.quavarix.module_chat.databinding.ChatItemPointBinding;
import com.quavarix.module_chat.databinding.ChatSocialContactActivityBinding;
import com.quavarix.module_chat.databinding.ChatSocialContactTitleBarMiddleBinding;
import com.quavarix.module_chat.dialog.PriPhotoDialog;
import com.quavarix.module_common.api.ApiClient;
import com.quavarix.module_common.dialog.GiftDialogFragment;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.model.account.AccountCredential;
import app.auth.BlockEvent;
import app.auth.VipStatusRefreshEvent;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.browser.ItemLoader;
import app.callback.ResultCallback;
import app.chat.attachment.SystemAttachment;
import app.chat.model.GiftItem;
import app.chat.model.NamedCount;
import app.chat.model.QuizAnswer;
import app.chat.notify.MessageSender;
import app.chat.util.UserRepository;
import app.core.base.ui.toast.ToastUtils;
import app.core.common.callback.Callback;
import app.lib.base.attachment.PrivatePicAttachment;
import app.lib.base.util.ChatActionListener;
import app.picture.PictureSelectionConfigurer;
import app.picture.PictureUiStyles;
import app.remote.model.UserProfile;
import app.response.BasicResponse;
import app.response.profile.PageRange;
import app.response.session.ArticleDetail;
import app.response.session.TokenStatus;
import chat.api.ChatRepository;
import chat.config.R2;
import core.app.common.net.request.body.CostDiamondsBody;
import retrofit2.Response;
import rtc.core.CallLauncher;

/**
 * The conversation with one user: history, text, emoji, voice, pictures and video, gifts, the
 * other party's questions, requested gifts and private pictures, calls, and the settings.
 */
@Route(path = "/chat/social_contact/activity", name = "social_contact")
public class SocialContactActivity extends BaseActivity<ChatSocialContactActivityBinding> implements ChatActionListener {
    /**
     * Key of the peer as Gson JSON, written by launch and parsed back in onCreate.
     */
    public static final String EXTRA_USER = "jump_into_chat_act";
    /**
     * Messages per history query, used both for the first load and for each older page.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request codes of the picture selector; onActivityResult ignores any other code.
     */
    private static final int REQUEST_ALBUM = 188;
    private static final int REQUEST_CAMERA = 909;
    /** Emoji code points on the emoji pages, 20 a page, each page ending with the delete key. */
    private static final int EMOJI_FIRST = 0x1F600;
    /**
     * With 20 per page this makes 4 pages covering code points EMOJI_FIRST + 0 to EMOJI_FIRST +
     * 79, each page holding 21 entries including its delete key.
     */
    private static final int EMOJI_COUNT = 80;
    private static final int EMOJI_PER_PAGE = 20;

    public UserProfile peer;
    public MsgAdapter adapter;
    public ChatSocialContactTitleBarMiddleBinding titleBinding;
    /**
     * Main-thread handler for the recording timer and the deferred question panel; onDestroy
     * removes all of its posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The question whose panel is shown or about to be shown; it stops rebinds of the same row
     * from rebuilding the panel, and it is cleared once the question is answered.
     */
    private IMMessage pendingQuestion;
    /**
     * Recorder, output file and start time of the voice recording in progress; recordStart uses
     * elapsedRealtime for both the timer and the sent duration.
     */
    private MediaRecorder recorder;
    private File recording;
    private long recordStart;

    /** Messages of this conversation from the other party. */
    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        for (IMMessage message : messages) {
            // Messages of other sessions are skipped, and a message already in the list (for
            // example, one loaded by history) is not added twice.
            if (isOfThisChat(message) && indexOf(message) < 0) {
                adapter.addData(message);
                scrollToBottom();
            }
        }
    };

    /** Own messages as they are stored and sent, and the changing states of those shown. */
    private final Observer<IMMessage> statusObserver = message -> {
        if (!isOfThisChat(message)) {
            return;
        }
        int index = indexOf(message);
        // A message already shown is replaced in place so its new state is drawn; an own message
        // not yet shown is appended.
        if (index >= 0) {
            adapter.setData(index, message);
        } else {
            adapter.addData(message);
            scrollToBottom();
        }
    };

    public static void launch(Context context, UserProfile user) {
        Intent intent = new Intent(context, SocialContactActivity.class);
        intent.putExtra(EXTRA_USER, new Gson().toJson(user));
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the conversation with the IM account, once its user is known. */
    public static void launchByAccount(Context context, String account) {
        UserRepository.getInstance().loadProfile(account, context, null, user -> {
            // No conversation opens when no profile is found.
            if (user != null) {
                launch(context, user);
            }
        });
    }

    @Override
    public ChatSocialContactActivityBinding createBinding() {
        return ChatSocialContactActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        peer = new Gson().fromJson(getIntent().getStringExtra(EXTRA_USER), UserProfile.class);
        // getPhone() is the session id that every query and send uses, so without it the screen
        // closes; returning here leaves adapter null, which onDestroy checks.
        if (peer == null || TextUtils.isEmpty(peer.getPhone())) {
            finish();
            return;
        }
        setupTitleBar();
        adapter = new MsgAdapter(peer, this);
        adapter.setListener(this);
        adapter.addChildClickViewIds(R2.id.ll_unlock);
        // A tap on a row's unlock view tries to unlock that row's private picture.
        adapter.setOnItemChildClickListener((a, view, position) -> unlockPicture(adapter.getItem(position)));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the input.
        manager.setStackFromEnd(true);
        binding.messageList.setLayoutManager(manager);
        binding.messageList.setAdapter(adapter);
        binding.messageRefresh.setOnRefreshListener(this::loadOlder);
        setupInput();
        setupExpressions();
        setupMorePanel();
        // Voice and video calls both go through CallLauncher, with this screen as both context and
        // listener.
        binding.audioLayout.setOnClickListener(v -> CallLauncher.startCall(this, this, peer, CallLauncher.VOICE_CALL));
        binding.videoLayout.setOnClickListener(v -> CallLauncher.startCall(this, this, peer, CallLauncher.VIDEO_CALL));
        binding.giftIcon.setOnClickListener(v -> showGiftDialog());
        binding.unlockVipText.setOnClickListener(v -> ARouter.getInstance().build("/user/login/vip/activity").navigation(this));
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        // Registered here and unregistered with false in onDestroy; both observers feed the same
        // adapter list as the history load.
        observe.observeReceiveMessage(receiveObserver, true);
        observe.observeMsgStatus(statusObserver, true);
        loadHistory();
        refreshVip();
    }

    private void setupTitleBar() {
        // The text title is emptied because a custom middle view holding the name, online state
        // and avatar goes into containerMiddle instead.
        getTitleBar().setTitle("");
        titleBinding = ChatSocialContactTitleBarMiddleBinding.inflate(LayoutInflater.from(this), getTitleBar().basics.containerMiddle, true);
        titleBinding.nicknameText.setText(peer.getName());
        titleBinding.onlineText.setText(peer.online ? R2.string.chat_online : R2.string.chat_offline);
        titleBinding.onlineIndicator.setVisibility(peer.online ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(peer.getProvince())) {
            ImageLoader.with(this).load(peer.getProvince()).apply(ImageOptions.avatar(peer.getIntro())).into(titleBinding.avatar);
        }
        // A null title and a left icon of 0 keep the current title and the back arrow, so only the
        // settings button is added.
        getTitleBar().configure(null, 0, null, R2.DrawableRes.chat_icon_setting, v -> SocialSettingActivity.start(this, peer));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the SDK this conversation is open while the screen is in front; onPause clears it
        // again.
        NIMClient.getService(MsgService.class).setChattingAccount(peer.getPhone(), SessionTypeEnum.P2P);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observers were registered only when onCreate got past the peer check, and a non-null
        // adapter shows that it did.
        if (adapter != null) {
            MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
            observe.observeReceiveMessage(receiveObserver, false);
            observe.observeMsgStatus(statusObserver, false);
        }
        // Discards a recording that is still running; the call returns at once when none is.
        stopRecording(false);
        // Drops any pending timer tick or question post so that none runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    /** Closes when the other party was blocked. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlocked(BlockEvent event) {
        // The event's id is compared with the peer's getNickname() value, the same value the gift
        // calls send for the peer.
        if (TextUtils.equals(event.userStringId, peer.getNickname())) {
            finish();
        }
    }

    /** The VIP status changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipChanged(VipStatusRefreshEvent event) {
        refreshVip();
    }

    private void refreshVip() {
        ItemLoader.getInstance().load(this, new ItemLoader.LoadCallback() {
            @Override
            public void onLoaded(TokenStatus status) {
                binding.unlockVipText.setVisibility(status.vip ? View.GONE : View.VISIBLE);
                // Rebinds every row once the VIP state has arrived.
                adapter.notifyDataSetChanged();
            }
        });
    }

    // ---- history

    private void loadHistory() {
        // An empty message at the current time anchors the query, so looking backwards yields the
        // newest PAGE_SIZE messages.
        IMMessage anchor = MessageBuilder.createEmptyMessage(peer.getPhone(), SessionTypeEnum.P2P, System.currentTimeMillis());
        // Messages that the observers added before this answer came back, and that the history
        // lacks, are kept after the history: with 20 messages in history and 2 already shown, one
        // of which is in the history, the list holds 21.
        query(anchor, messages -> {
            List<IMMessage> list = new ArrayList<>(messages);
            for (IMMessage shown : adapter.getData()) {
                boolean known = false;
                for (IMMessage old : messages) {
                    known |= old.isTheSame(shown);
                }
                if (!known) {
                    list.add(shown);
                }
            }
            adapter.setList(list);
            scrollToBottom();
        });
    }

    private void loadOlder() {
        // With nothing shown there is no anchor, so the spinner is stopped here to keep it from
        // hanging.
        if (adapter.getData().isEmpty()) {
            binding.messageRefresh.setRefreshing(false);
            return;
        }
        query(adapter.getItem(0), messages -> {
            // The older page goes in front of the first shown message, which was its anchor.
            adapter.addData(0, messages);
            binding.messageRefresh.setRefreshing(false);
        });
    }

    private void query(IMMessage anchor, HistoryCallback callback) {
        // The last argument asks for ascending order, so each page reads oldest first and can be
        // shown or prepended as it is.
        NIMClient.getService(MsgService.class).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // A failure gives an empty list and its code is ignored, so every caller's
                        // callback still runs and stops its spinner.
                        callback.onHistory(result != null ? result : new ArrayList<>());
                    }
                });
    }

    private interface HistoryCallback {
        void onHistory(List<IMMessage> messages);
    }

    private boolean isOfThisChat(IMMessage message) {
        return message != null && TextUtils.equals(message.getSessionId(), peer.getPhone());
    }

    private int indexOf(IMMessage message) {
        List<IMMessage> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // A linear isTheSame scan; -1 means the message is not shown.
            if (data.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private void scrollToBottom() {
        if (adapter.getItemCount() > 0) {
            binding.messageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    // ---- sending

    private void send(IMMessage message, boolean checkVip) {
        // checkVip is true for everything the user composes and false for answers to the other
        // party's questions.
        MessageSender.getInstance().sendWithVipCheck(message, peer.getPhone(), checkVip, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupInput() {
        binding.sendLayout.setOnClickListener(v -> {
            String text = binding.textInput.getText().toString().trim();
            // Blank or whitespace-only text is not sent and the input is kept as it is; after a
            // send the input is cleared.
            if (text.isEmpty()) {
                return;
            }
            send(MessageBuilder.createTextMessage(peer.getPhone(), SessionTypeEnum.P2P, text), true);
            binding.textInput.setText("");
        });
        binding.switchInputIcon.setOnClickListener(v -> {
            // The voice button's visibility decides the mode: either the voice button shows in
            // place of the text field and send button, or the reverse.
            boolean voice = binding.voiceInputButton.getVisibility() != View.VISIBLE;
            binding.voiceInputButton.setVisibility(voice ? View.VISIBLE : View.GONE);
            binding.textInput.setVisibility(voice ? View.GONE : View.VISIBLE);
            binding.sendLayout.setVisibility(voice ? View.GONE : View.VISIBLE);
        });
        binding.voiceInputButton.setOnTouchListener((v, event) -> {
            // Down starts the recording, up sends it and cancel discards it; moves are ignored,
            // and returning true keeps the rest of the gesture coming here.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording(true);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopRecording(false);
            }
            return true;
        });
        binding.actionText.setOnClickListener(v -> togglePanel(binding.expressionLayout));
        binding.inputMoreIcon.setOnClickListener(v -> togglePanel(binding.inputMoreList));
    }

    private void togglePanel(View panel) {
        // Read before both panels are hidden, so tapping an open panel's button closes it, and
        // tapping the other button swaps the panels.
        boolean show = panel.getVisibility() != View.VISIBLE;
        binding.expressionLayout.setVisibility(View.GONE);
        binding.inputMoreList.setVisibility(View.GONE);
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void startRecording() {
        binding.voiceInputButton.setText(R2.string.chat_release_to_send);
        binding.voiceRecorderLayout.setVisibility(View.VISIBLE);
        // Each recording gets a new file in the cache directory, named by the current time.
        recording = new File(getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        recordStart = SystemClock.elapsedRealtime();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recording.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            binding.voiceRecorderLayout.setVisibility(View.GONE);
            binding.voiceInputButton.setText(R2.string.chat_hold_to_talk);
            return;
        }
        tickRecording();
    }

    private void tickRecording() {
        if (binding.voiceRecorderLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        // Counts whole seconds, so 2500 ms shows 2"; the tick stops itself once the recorder
        // layout is hidden.
        long seconds = (SystemClock.elapsedRealtime() - recordStart) / 1000;
        binding.voiceTimeText.setText(seconds + "\"");
        handler.postDelayed(this::tickRecording, 1000);
    }

    /** Stops the recording; with send, one of a second or more goes out as a voice message. */
    private void stopRecording(boolean send) {
        // The visible recorder layout is what marks a recording as running; binding is checked
        // because this also runs from onDestroy.
        if (binding == null || binding.voiceRecorderLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        binding.voiceRecorderLayout.setVisibility(View.GONE);
        binding.voiceInputButton.setText(R2.string.chat_hold_to_talk);
        // Measured before stopping, and used both for the one-second rule and as the message's
        // duration in milliseconds.
        long duration = SystemClock.elapsedRealtime() - recordStart;
        if (recorder != null) {
            try {
                // stop throws when nothing was recorded; the recorder is released either way.
                recorder.stop();
            } catch (RuntimeException ignored) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
        }
        if (!send) {
            return;
        }
        // A press of 800 ms is refused with a toast, as is a missing or empty file.
        if (duration < 1000 || recording == null || !recording.isFile() || recording.length() == 0) {
            ToastUtils.showToast(R2.string.chat_voice_too_short);
            return;
        }
        send(MessageBuilder.createAudioMessage(peer.getPhone(), SessionTypeEnum.P2P, recording, duration), true);
    }

    private void setupExpressions() {
        List<List<Integer>> pages = new ArrayList<>();
        // first takes 0, 20, 40 and 60; each page gets up to 20 code points and then -1 for the
        // delete key.
        for (int first = 0; first < EMOJI_COUNT; first += EMOJI_PER_PAGE) {
            List<Integer> page = new ArrayList<>();
            for (int i = first; i < Math.min(first + EMOJI_PER_PAGE, EMOJI_COUNT); i++) {
                page.add(EMOJI_FIRST + i);
            }
            page.add(-1);
            pages.add(page);
        }
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(pages);
        expressionAdapter.setListener(expression -> {
            EditText input = binding.textInput;
            if ("/delete".equals(expression)) {
                // The delete key arrives as "/delete"; with no cursor, getSelectionStart is -1 and
                // nothing is deleted.
                int end = input.getSelectionStart();
                if (end > 0) {
                    // Steps back one code point rather than one char, so a two-char emoji is
                    // removed whole: with the cursor at 5 right after one, start is 3.
                    int start = input.getText().toString().offsetByCodePoints(end, -1);
                    input.getText().delete(start, end);
                }
            } else {
                // getSelectionStart is -1 when there is no cursor, and the insert then goes to the
                // start.
                input.getText().insert(Math.max(input.getSelectionStart(), 0), expression);
            }
        });
        binding.expressionPager.setAdapter(expressionAdapter);
        // One indicator dot is added per page, in page order, so the selected page's index picks
        // its dot, and the other dots dim to 0.3.
        for (int i = 0; i < pages.size(); i++) {
            ChatItemPointBinding.inflate(getLayoutInflater(), binding.controlPointLayout, true);
        }
        binding.expressionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < binding.controlPointLayout.getChildCount(); i++) {
                    binding.controlPointLayout.getChildAt(i).setAlpha(i == position ? 1f : 0.3f);
                }
            }
        });
    }

    private void setupMorePanel() {
        InputMoreAdapter moreAdapter = new InputMoreAdapter();
        // Album sits at position 0 and camera at 1, and the click handler relies on these
        // positions.
        moreAdapter.addData(new NamedCount(getString(R2.string.chat_album), R2.DrawableRes.chat_icon_album));
        moreAdapter.addData(new NamedCount(getString(R2.string.chat_camera), R2.DrawableRes.chat_icon_camera));
        binding.inputMoreList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.inputMoreList.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener((a, view, position) -> {
            if (position == 0) {
                // Opens a gallery of images and videos with single selection that returns at once,
                // and with no camera tile.
                PictureSelectionConfigurer.applyPictureConfig(PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofAll())
                                .setPictureUIStyle(PictureUiStyles.createCheckStyle(this)))
                        .selectionMode(1)
                        .isSingleDirectReturn(true)
                        .isCamera(false)
                        .forResult(REQUEST_ALBUM);
            } else {
                // Opens the camera for pictures only.
                PictureSelectionConfigurer.applyPictureConfig(PictureSelector.create(this)
                                .openCamera(PictureMimeType.ofImage()))
                        .forResult(REQUEST_CAMERA);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results of the two selector requests go on.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_ALBUM && requestCode != REQUEST_CAMERA)) {
            return;
        }
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // The Android Q copy is preferred, then the real path, then the plain path.
            String path = !TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getAndroidQToPath()
                    : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            File file = new File(path);
            // Videos carry their duration, width and height; anything else is sent as an image,
            // and each goes out with the VIP check.
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                send(MessageBuilder.createVideoMessage(peer.getPhone(), SessionTypeEnum.P2P, file, media.getDuration(),
                        media.getWidth(), media.getHeight(), media.getFileName()), true);
            } else {
                send(MessageBuilder.createImageMessage(peer.getPhone(), SessionTypeEnum.P2P, file, media.getFileName()), true);
            }
        }
        // The more panel closes after sending.
        binding.inputMoreList.setVisibility(View.GONE);
    }

    // ---- gifts

    private void showGiftDialog() {
        GiftDialogFragment dialog = new GiftDialogFragment();
        Bundle args = new Bundle();
        args.putInt(GiftDialogFragment.GIFT_TYPE_KEY, 2);
        // The dialog receives the peer's getNickname() value as the recipient.
        args.putString(GiftDialogFragment.SEND_SOMEONE_KEY, peer.getNickname());
        dialog.setArguments(args);
        dialog.setSendListener(new ResultCallback() {
            @Override
            public void deliver(ArticleDetail detail) {
                sendGiftMessage(detail);
            }
        });
        dialog.show(getSupportFragmentManager(), "gift");
    }

    /** The gift the server accepted goes to the other party as a gift message. */
    private void sendGiftMessage(ArticleDetail detail) {
        ChatService service = (ChatService) ARouter.getInstance().build("/chat/service").navigation(this);
        // Without the routed service or the gift detail, no message is sent.
        if (service != null && detail != null) {
            service.buildGiftMessage(detail, peer.getPhone(), this);
        }
    }

    /** Gives one of the gifts the other party asked for. */
    @Override
    public void onGiftSelected(GiftItem gift) {
        AccountCredential credential = new AccountCredential();
        credential.secret = peer.getNickname();
        // The request carries the peer's getNickname() value in secret and the gift id in
        // expiresAt.
        credential.expiresAt = gift.giftId;
        ApiClient.sendGift(this, credential, new Callback<BasicResponse<ArticleDetail>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<ArticleDetail>> response) {
                super.onSuccess(response);
                // The response's data is the accepted gift, which is sent on as a gift message.
                sendGiftMessage(response.body().getData());
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                openDiamondStoreWhenShort(code);
            }
        });
    }

    /** Error 9: the diamonds ran short, and the diamond store opens. */
    private void openDiamondStoreWhenShort(int code) {
        // Other codes get only the Callback's own error handling.
        if (code == 9) {
            ToastUtils.showToast(R2.string.diamonds_not_enough);
            ARouter.getInstance().build("/user/login/diamond/activity").navigation(this);
        }
    }

    // ---- questions

    /** Called while the list binds its rows: the panel shows right after. */
    @Override
    public void onAskPending(IMMessage message) {
        // Rebinding the same question row does nothing; a different question replaces the one
        // shown.
        if (pendingQuestion != null && pendingQuestion.isTheSame(message)) {
            return;
        }
        pendingQuestion = message;
        // Posted so that the panel changes after the current bind pass instead of inside it.
        handler.post(() -> showQuestion(message));
    }

    private void showQuestion(IMMessage message) {
        // The message must carry a SystemAttachment holding the question text and its answers.
        SystemAttachment question = (SystemAttachment) message.getAttachment();
        binding.questionText.setText(question.getText());
        AnswerAdapter answerAdapter = new AnswerAdapter(question.getAnswers());
        answerAdapter.setOnItemClickListener((a, view, position) -> answer(message, answerAdapter.getItem(position)));
        binding.answerList.setLayoutManager(new LinearLayoutManager(this));
        binding.answerList.setAdapter(answerAdapter);
        binding.qaMessageLayout.setVisibility(View.VISIBLE);
    }

    /** Sends the chosen answer and marks the question answered. */
    private void answer(IMMessage question, QuizAnswer answer) {
        // The answer is sent as plain text without the VIP check, and the question is then marked
        // answered in its local extension so its row is drawn again.
        send(MessageBuilder.createTextMessage(peer.getPhone(), SessionTypeEnum.P2P, answer.answer), false);
        putLocal(question, "answered", true);
        pendingQuestion = null;
        binding.qaMessageLayout.setVisibility(View.GONE);
    }

    private void putLocal(IMMessage message, String key, Object value) {
        // Keeps the other local keys; a message without any gets a new map.
        Map<String, Object> local = message.getLocalExtension() != null ? message.getLocalExtension() : new HashMap<>();
        local.put(key, value);
        message.setLocalExtension(local);
        // Saves the change through the SDK, then redraws the row if it is shown.
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        int index = indexOf(message);
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }

    // ---- private pictures

    /** Asks to pay the locked picture's fee; once paid the picture shows. */
    private void unlockPicture(IMMessage message) {
        // Taps on rows without a private picture do nothing.
        if (!(message.getAttachment() instanceof PrivatePicAttachment)) {
            return;
        }
        PrivatePicAttachment picture = (PrivatePicAttachment) message.getAttachment();
        PriPhotoDialog dialog = new PriPhotoDialog();
        // The fee shown is the attachment's price.
        dialog.setContent(getString(R2.string.chat_unlock_photo_fee, picture.getPrice()));
        dialog.setListener(new PriPhotoDialog.Listener() {
            @Override
            public void onConfirm() {
                payForPicture(message, picture);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getSupportFragmentManager(), "private_photo");
    }

    private void payForPicture(IMMessage message, PrivatePicAttachment picture) {
        CostDiamondsBody body = new CostDiamondsBody();
        // Charges through the call-charge endpoint with type "privatePhoto", the peer's
        // getUserId() value in timestamp and the picture URL in detail.
        body.type = "privatePhoto";
        body.timestamp = peer.getUserId();
        body.detail = picture.getPicUrl();
        ChatRepository.fetchRoomDetail(this, body, new Callback<BasicResponse<PageRange>>(this) {
            @Override
            public void onSuccess(Response<BasicResponse<PageRange>> response) {
                super.onSuccess(response);
                // On success the paid URL is stored under "privatePhotoUrl" in the message's local
                // extension, and the row is drawn again.
                putLocal(message, "privatePhotoUrl", picture.getPicUrl());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // As with gifts, running short of diamonds opens the store.
                openDiamondStoreWhenShort(code);
            }
        });
    }
}
