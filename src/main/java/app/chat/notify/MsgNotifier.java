/*
 * Turns incoming chat messages into user-visible alerts and tracks the app's foreground state for
 * that decision. Lifecycle callbacks keep a started-activity count, which drives inBackground, and
 * remember the resumed activity. For each non-call message the observer fetches the sender profile
 * and avatar file. NotifyAvatarTarget then calls showNotification in the background, or
 * showWhenAllowed in the foreground, which shows an in-app banner at most once per 15 seconds,
 * only when the loaded token status is not active and the current screen is not ignored. The
 * static accessors expose private members to NotifyAvatarTarget and other callers.
 */
package app.chat.notify;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.activity.FakeVideoActivity;
import com.quavarix.module_chat.activity.FakeVideoCoverPlayActivity;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_chat.databinding.ChatNotifyMsgLayoutBinding;
import com.quavarix.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.quavarix.module_common.activity.WebActivity;

import app.chat.R;
import app.chat.attachment.CallAttachment;
import app.chat.attachment.VideoCallAttachment;
import app.chat.util.AppStateManager;
import app.chat.util.ColorUtils;
import app.chat.util.UserRepository;
import app.remote.model.UserProfile;
import app.response.session.TokenStatus;
import app.browser.ImageLoader;
import app.browser.ImageOptions;
import app.browser.ItemLoader;
import app.browser.UserManager;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.chat.util.RouteLookup;

public class MsgNotifier implements Application.ActivityLifecycleCallbacks {

    public NotificationManager notificationManager;

    /**
     * Shared by every instance. Each system notification is posted with the current value, which
     * is then advanced, so the first uses 2021 and the next 2022; the value also serves as the
     * PendingIntent request code.
     */
    public static int notifyId = 2021;

    /*是否在后台*/
    public boolean inBackground;

    /**
     * Incremented on each start and decremented on each stop; the transitions from 0 to 1 and from
     * 1 to 0 flip inBackground.
     */
    public int startedActivityCount = 0;

    /**
     * The last resumed activity, cleared only when that same activity is destroyed; it hosts the
     * in-app banners.
     */
    public Activity currentActivity;

    /**
     * Screens on which in-app alerts are suppressed; filled once by the constructor.
     */
    public List<Class<?>> ignoredActivities = new ArrayList<>();

    /**
     * Bound to the main looper, so banner removal and the delayed flag reset run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Nothing is shown when no activity has been resumed yet or the last resumed one was
            // destroyed.
            if (messages == null || messages.isEmpty()) {
                return;
            }
            if (currentActivity == null) {
                return;
            }
            // The ignored-screen check applies only in the foreground; in the background, messages
            // go on to the profile lookup even when one of those screens was last on top.
            if (!inBackground) {
                for (Class<?> cls : ignoredActivities) {
                    if (cls == currentActivity.getClass()) {
                        return;
                    }
                }
            }
            // Call attachments are skipped here, and every other message in the batch gets its own
            // profile lookup.
            for (IMMessage message : messages) {
                MsgAttachment attachment = message.getAttachment();
                if (attachment instanceof CallAttachment || attachment instanceof VideoCallAttachment) {
                    //通话消息不在这里通知
                } else {
                    fetchUserAndNotify(message);
                }
            }
        }
    };

    public MsgNotifier() {
        initNotificationManager();
        registerIgnoredActivities();
    }

    private void registerIgnoredActivities() {
        ignoredActivities.add(SocialContactActivity.class);
        ignoredActivities.add(SocialContactAudioActivity.class);
        ignoredActivities.add(SocialContactVideoActivity.class);
        ignoredActivities.add(FakeVideoActivity.class);
        ignoredActivities.add(FakeVideoCoverPlayActivity.class);
        // Route targets are looked up by path at construction time and added only when the route
        // resolves, so an unresolved route leaves that screen out of the list.
        RouteMeta routeMeta = RouteLookup.find("/user/login/vip/activity");
        if (routeMeta != null) {
            ignoredActivities.add(routeMeta.getDestination());
        }
        RouteMeta routeMeta2 = RouteLookup.find("/user/login/diamond/activity");
        if (routeMeta2 != null) {
            ignoredActivities.add(routeMeta2.getDestination());
        }
        RouteMeta routeMeta3 = RouteLookup.find("/user/pay/activity");
        if (routeMeta3 != null) {
            ignoredActivities.add(routeMeta3.getDestination());
        }
        ignoredActivities.add(WebActivity.class);
    }

    private void initNotificationManager() {
        notificationManager = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        //在这里注意只要有activity创建，就主动登录
        if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
            // Attempted only while the SDK status is UNLOGIN and only when both stored credentials
            // are non-empty; otherwise the activity opens without a login call.
            String account = UserManager.getInstance().getAccount();
            String token = UserManager.getInstance().getToken();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
                LoginInfo loginInfo = new LoginInfo(account, token);
                NIMClient.getService(AuthService.class).login(loginInfo);
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        if (startedActivityCount == 1) {
            //应用进入了前台
            inBackground = false;
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            //应用进入了后台
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    public static MsgNotifier getInstance() {
        if (instance == null) {
            synchronized (MsgNotifier.class) {
                if (instance == null) {
                    instance = new MsgNotifier();
                }
            }
        }
        return instance;
    }

    public static MsgNotifier instance;

    public void observeMessages() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    public void unobserveMessages() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    /*给一个外部来启动单例的方法*/
    public void start() {
    }

    /**
     * 从服务器获取头像后，去通知
     * @param message 消息体
     */
    private void fetchUserAndNotify(IMMessage message) {
        // The session id is used as the account whose profile is loaded; a null profile ends the
        // chain with no alert.
        UserRepository.getInstance().loadProfile(message.getSessionId(), MyApplication.getContext(), null, userProfile -> {
            if (userProfile == null) {
                return;
            }
            // Downloads the avatar named by the profile's getProvince() value into a file at 80 by
            // 80. NotifyAvatarTarget then chooses notification or banner from the background flag
            // at the moment the file is ready, not when the message arrived.
            Glide.with(MyApplication.getContext())
                    .asFile()
                    .load(userProfile.getProvince())
                    .override(80, 80)
                    .into(new NotifyAvatarTarget(this, message, userProfile));

        });
    }

    /*在后台的去通知*/
    private void showNotification(IMMessage imMessage, UserProfile userProfile, File bitmapFile) {
        Intent clickIntent = buildClickIntent(imMessage);
        // The request code is the current notifyId, which advances after each post, so with
        // FLAG_UPDATE_CURRENT each notification keeps its own PendingIntent rather than updating
        // an earlier one's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getContext(), notifyId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String name = userProfile.getName();
        String messageSummary = ChatMessageHelper.getMessageSummary(imMessage.getMsgType(), imMessage.getAttachment(), imMessage.getContent());

        // Title, ticker and content use the sender name and the same summary text as the in-app
        // banner; the custom layout set later replaces the standard content view.
        NotificationCompat.Builder builder = buildNotification(pendingIntent, name, messageSummary, name, R.drawable.common_icon_logo, true, true);
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setCategory(Notification.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);
        int notifyLayoutId = getNotificationLayout();
        RemoteViews remoteViews = new RemoteViews(MyApplication.getContext().getPackageName(), notifyLayoutId);
        remoteViews.setTextViewText(R.id.tv_nickname, name);
        remoteViews.setTextViewText(R.id.tv_content, messageSummary);
        // The avatar file is decoded again as a circle-cropped bitmap. The notification is posted
        // only from the callbacks, so it appears after this load finishes or fails.
        Glide.with(MyApplication.getContext())
                .asBitmap()
                .load(bitmapFile)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                )
                .override(80, 80)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        remoteViews.setImageViewBitmap(R.id.iv_head, resource);
                        notifyWithContent();
                    }

                    /** Without the avatar the notification still shows, with the layout's own head. */
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        notifyWithContent();
                    }

                    private void notifyWithContent() {
                        builder.setContent(remoteViews);
                        Notification notification = builder.build();
                        // Posts with the current id and then advances it, so each message gets a
                        // separate notification instead of replacing the previous one.
                        getNotificationManager(MsgNotifier.this).notify(getNotifyId(), notification);
                        nextNotifyId();
                        AppStateManager.getInstance().setSuppressed(true);
                        AppStateManager.getInstance().setIdle(true);
                        // The suppressed flag set above is cleared one second later on the main
                        // thread, while the idle flag stays set.
                        getHandler(MsgNotifier.this).postDelayed(() -> {
                            AppStateManager.getInstance().clearSuppressed();
                        }, 1000);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /*用来在不在后台时候处理是否显示的*/
    private void showWhenAllowed(IMMessage imMessage, UserProfile userProfile, File bitmapFile) {
        // Runs before the interval check, so the AppStateManager flags are set for every
        // foreground message on a non-ignored screen, even when the banner is then skipped.
        updateIdleState();
        // The 15-second gap is checked here and again inside the async callback, because another
        // banner may have been shown while the token status was loading. For example, with a
        // banner at 100000 ms, a message at 110000 ms is dropped because 10000 is less than 15000,
        // and one at 116000 ms goes on.
        if (!isNotifyIntervalElapsed()) {
            return;
        }
        ItemLoader.getInstance().load(new ItemLoader.LoadCallback() {
            @Override
            public void onLoaded(TokenStatus tokenStatus) {
                // An active token status means no banner at all, and onError shows nothing either.
                if (tokenStatus.active) {
                    //不弹窗
                } else {
                    // 再次检查时间间隔
                    long now = System.currentTimeMillis();
                    if (now - getLastNotifyTime(MsgNotifier.this) < notifyIntervalMs) {
                        return;
                    }
                    // Rechecked after the async load, since the activity may have been destroyed
                    // or replaced by an ignored screen in the meantime.
                    if (getCurrentActivity(MsgNotifier.this) == null || getCurrentActivity(MsgNotifier.this).isDestroyed()) {
                        return;
                    }
                    for (Class<?> cls : ignoredActivities) {
                        if (cls == getCurrentActivity(MsgNotifier.this).getClass()) {
                            return;
                        }
                    }
                    showInAppBanner(imMessage, userProfile, bitmapFile);
                    // The time is recorded only after a banner is shown; system notifications do
                    // not move lastNotifyTime.
                    setLastNotifyTime(MsgNotifier.this, now);
                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });

    }

    /**
     * Sets both AppStateManager flags only when a live activity is current and it is not one of
     * the ignored screens.
     */
    private void updateIdleState() {
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return;
        }
        for (Class<?> cls : ignoredActivities) {
            if (cls == currentActivity.getClass()) {
                return;
            }
        }
        AppStateManager.getInstance().setSuppressed(true);
        AppStateManager.getInstance().setIdle(true);
    }

    private void showInAppBanner(IMMessage message, UserProfile userProfile, File bitmapFile) {
        // The banner is added on top of the current activity's content root, so it belongs to that
        // activity's view hierarchy.
        FrameLayout container = currentActivity.findViewById(android.R.id.content);
        ChatNotifyMsgLayoutBinding binding = ChatNotifyMsgLayoutBinding.inflate(LayoutInflater.from(currentActivity), container, false);
        binding.name.setText(userProfile.getName());
        binding.content.setText(ChatMessageHelper.getMessageSummary(message.getMsgType(), message.getAttachment(), message.getContent()));
        // The avatar display options come from the profile's getIntro() value.
        ImageLoader.with(currentActivity).load(bitmapFile).apply(ImageOptions.avatar(userProfile.getIntro())).into(binding.avatar);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到对应界面
                Intent clickIntent = buildClickIntent(message);
                // Started from the application context, which works because buildClickIntent sets
                // FLAG_ACTIVITY_NEW_TASK; the banner is then removed on the next main-loop pass.
                MyApplication.getContext().startActivity(clickIntent);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            container.removeView(binding.getRoot());
                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
        container.addView(binding.getRoot());
        // Hides and removes the banner after 5000 ms if no click has removed it first; the try
        // blocks swallow any exception from removal.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    binding.getRoot().setVisibility(View.GONE);
                    container.removeView(binding.getRoot());
                } catch (Exception e) {
                }
            }
        }, 5000);
    }

    /*供外部类访问内部成员*/
    public static Activity getCurrentActivity(MsgNotifier notifier) {
        return notifier.currentActivity;
    }

    public static boolean isInBackground(MsgNotifier notifier) {
        return notifier.inBackground;
    }

    public static void showNotificationOf(MsgNotifier notifier, IMMessage message, UserProfile userProfile, File file) {
        notifier.showNotification(message, userProfile, file);
    }

    public static void showWhenAllowedOf(MsgNotifier notifier, IMMessage message, UserProfile userProfile, File file) {
        notifier.showWhenAllowed(message, userProfile, file);
    }

    public static List<Class<?>> getIgnoredActivities(MsgNotifier notifier) {
        return notifier.ignoredActivities;
    }

    public static void fetchUserAndNotifyOf(MsgNotifier notifier, IMMessage message) {
        notifier.fetchUserAndNotify(message);
    }

    public static long getLastNotifyTime(MsgNotifier notifier) {
        return notifier.lastNotifyTime;
    }

    public static long setLastNotifyTime(MsgNotifier notifier, long time) {
        notifier.lastNotifyTime = time;
        return time;
    }

    public static void showInAppBannerOf(MsgNotifier notifier, IMMessage message, UserProfile userProfile, File file) {
        notifier.showInAppBanner(message, userProfile, file);
    }

    public static Intent buildClickIntentOf(MsgNotifier notifier, IMMessage message) {
        return notifier.buildClickIntent(message);
    }

    /**
     * Returns the id before incrementing it; callers here ignore the result and read getNotifyId
     * first.
     */
    public static int nextNotifyId() {
        return notifyId++;
    }

    public static int getNotifyId() {
        return notifyId;
    }

    public static NotificationManager getNotificationManager(MsgNotifier notifier) {
        return notifier.notificationManager;
    }

    public static Handler getHandler(MsgNotifier notifier) {
        return notifier.handler;
    }

    private int getNotificationLayout() {
        // Reads the theme's background color, defaulting to black when the attribute is missing,
        // and recycles the TypedArray as the framework requires.
        TypedArray typedArray = MyApplication.getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int backgroundColor = typedArray.getColor(0, Color.BLACK);
        typedArray.recycle();
        // A background closer to black picks chat_white_notification, and any other background
        // picks chat_black_notification.
        return ColorUtils.isCloserTo(Color.BLACK, backgroundColor) ? R.layout.chat_white_notification : R.layout.chat_black_notification;
    }

    private Intent buildClickIntent(IMMessage imMessage) {
        ArrayList<IMMessage> imMessages = new ArrayList<>();
        imMessages.add(imMessage);
        Intent intent = new Intent();
        // Targets the splash route when it resolves; otherwise the intent has no component set.
        // The single message travels in a one-element list extra.
        RouteMeta routeMeta = RouteLookup.find("/main/splash/activity");
        if (routeMeta != null && routeMeta.getDestination() != null) {
            intent.setClass(MyApplication.getContext(), routeMeta.getDestination());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", imMessages);
        return intent;
    }

    /**
     * Wall-clock time of the last in-app banner, and 0 until the first one, so the first interval
     * check always passes.
     */
    public long lastNotifyTime = 0;

    public final int notifyIntervalMs = 15000;

    /*是否距离上次通知的时间已经过了notifyIntervalMs*/
    private boolean isNotifyIntervalElapsed() {
        long now = System.currentTimeMillis();
        // Inclusive, so exactly 15000 ms after the last banner counts as elapsed.
        return now - lastNotifyTime >= notifyIntervalMs;
    }

    private NotificationCompat.Builder buildNotification(PendingIntent pendingIntent, String title, String content,
                                                         String ticker, int iconRes, boolean noisy, boolean visual) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Created on every build from Android O on; re-creating a channel with the same id
            // does not add a duplicate channel.
            NotificationChannel channel = new NotificationChannel("Flipped_Call_Channel", "Flipped_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Flipped");
            channel.enableLights(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Uses the same channel id as above; on older versions the id is ignored and the priority
        // set by the caller applies.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getContext(), "Flipped_Call_Channel");
        builder.setContentTitle(title).setContentText(content).setAutoCancel(true).setContentIntent(pendingIntent).setTicker(ticker).setSmallIcon(iconRes);
        return builder;
    }

}
