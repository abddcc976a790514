/*
 * Turns incoming call invitations into either a direct launch of the audio or video call screen
 * or, when the app is in the background on Android 10 and later, a ringing full-screen
 * notification. The singleton registers its listener with RtcCallManager at construction, and that
 * listener builds launch and dismissal intents from the invite's JSON custom info. Activity
 * lifecycle callbacks track the resumed activity and a started-activity count. These decide
 * whether an invite is dropped and whether the app's task is brought forward. init must run with a
 * context before any invite arrives, since every intent and the notification manager refresh use
 * that context.
 */
package app.call.rtc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.rtc_features.rtc.RTCBroadcastReceiver;
import com.quavarix.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;
import com.quavarix.module_common.activity.WebActivity;

import com.blankj.utilcode.util.GsonUtils;
import app.chat.call.model.CallInviteBody;
import app.chat.notify.ContextHolder;
import rtc.core.RtcEngineManager;
import rtc.core.RtcEventAdapter;
import app.chat.R;

import java.util.ArrayList;
import java.util.List;
import app.chat.util.RouteLookup;

public class CallNotifier implements Application.ActivityLifecycleCallbacks {
    /**
     * Used both as the notification id for notify and cancel and as the request code of the call
     * screen PendingIntent, so a new invite replaces the previous call notification.
     */
    public static final int NOTIFICATION_ID = 1125;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static CallNotifier instance = null;
    /**
     * Activities compared by exact class in onCallInvited; while one of them is in front, an
     * invite is ignored with no ring or notification.
     */
    private List<Class<?>> ignoredActivities = new ArrayList<>();

    private NotificationManager notificationManager;
    /**
     * Last notification built by buildCallNotification; it is never reset, so once it is set
     * cancelCallNotification always issues a cancel.
     */
    private Notification notification;
    /**
     * Null until init is called; the intent builders and refreshNotificationManager dereference
     * it.
     */
    private Context appContext;

    /**
     * Only changed through setInCall; nothing in this class reads it.
     */
    private boolean inCall;
    /**
     * Decides only whether bringAppToFront is tried; the notification path itself is chosen by
     * AppForegroundWatcherCompat.isBackground().
     */
    private boolean inBackground;
    private Activity currentActivity;
    private RtcCallManager callService;


    /**
     * Number of started but not yet stopped activities; 0 means no activity is visible.
     */
    private int startedActivityCount = 0;

    /**
     * Runs once through getInstance; the notification manager comes from MyApplication here
     * because appContext is not yet set.
     */
    public CallNotifier() {
        initNotificationManager();
        initIgnoredActivities();
        initInBackgroundState();
        registerCallListener();
    }

    private void initInBackgroundState() {
        // Seed value that holds until the first activity start or stop updates the flag.
        inBackground = ContextHolder.getInstance().isNotConnected();
    }


    /**
     * Builds the notification's delete intent: dismissing the call notification broadcasts the
     * invite's request id, channel id, caller account and receiver account to
     * RTCBroadcastReceiver. Returns null when the custom info parses to null, and the notification
     * then has no delete action.
     */
    private PendingIntent buildCancelIntent(InvitedEvent event) {
        CallInviteBody inviteBody = GsonUtils.fromJson(event.getCustomInfo(), CallInviteBody.class);
        if (inviteBody != null) {
            Intent cancelIntent = new Intent(appContext, RTCBroadcastReceiver.class);
            cancelIntent.setAction("agora_notification_cancelled");
            cancelIntent.putExtra("invent_requestId", event.getRequestId());
            cancelIntent.putExtra("invent_channelId", event.getChannelBaseInfo().getChannelId());
            cancelIntent.putExtra("invent_fromAccountId", event.getFromAccountId());
            cancelIntent.putExtra("invent_from_raccid", inviteBody.receiverAccId);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras
            // always hold the most recent invite.
            return PendingIntent.getBroadcast(appContext, 0,
                    cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        return null;
    }

    private void initIgnoredActivities() {
        // The pay screen is ignored only if its route resolves; WebActivity is always added.
        RouteMeta payRouteMeta = RouteLookup.find("/user/pay/activity");
        if (payRouteMeta != null) ignoredActivities.add(payRouteMeta.getDestination());
        ignoredActivities.add(WebActivity.class);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * constructing an instance, which would register the call listener twice.
     */
    public static CallNotifier getInstance() {
        if (instance == null) {
            synchronized (CallNotifier.class) {
                if (instance == null) {
                    instance = new CallNotifier();
                }
            }
        }
        return instance;
    }


    /**
     * Maps the invite's channel type to a screen: VIDEO opens the video call activity, AUDIO opens
     * the audio one, and any other type yields null, so the invite is not shown. It is also null
     * when the custom info parses to null. The extras carry the receiver account and channel name
     * from the JSON body, plus the request id, channel id and caller account from the event, with
     * invent_call_received set to true.
     */
    private Intent buildCallIntent(InvitedEvent event) {
        CallInviteBody inviteBody = GsonUtils.fromJson(event.getCustomInfo(), CallInviteBody.class);
        if (inviteBody != null) {
            Intent i = new Intent();
            if (event.getChannelBaseInfo().getType() == ChannelType.VIDEO) {
                i.setClass(appContext, SocialContactVideoActivity.class);
            } else if (event.getChannelBaseInfo().getType() == ChannelType.AUDIO) {
                i.setClass(appContext, SocialContactAudioActivity.class);
            } else {
                return null;
            }
            i.putExtra("invent_from_raccid", inviteBody.receiverAccId);
            i.putExtra("rtc_channel_name", inviteBody.channelName);
            i.putExtra("invent_requestId", event.getRequestId());
            i.putExtra("invent_channelId", event.getChannelBaseInfo().getChannelId());
            i.putExtra("invent_fromAccountId", event.getFromAccountId());
            i.putExtra("invent_call_received", true);
            // NEW_TASK is required because the intent is started from a non-activity context;
            // CLEAR_TASK makes the call screen the only activity in its task.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            return i;
        }
        return null;
    }

    /**
     * 后台创建通知
     */
    private Intent buildCallNotification(InvitedEvent event) {

        event.getRequestId();

        //全屏通知
        Intent intent = buildCallIntent(event);
        // Unparsable invites and unsupported channel types get no notification, and the caller
        // then returns without ringing.
        if (intent == null) return null;
        // The same PendingIntent serves as the content intent and the full-screen intent, so
        // tapping the notification and the system's full-screen launch open the same call screen.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String notificationTitle = appContext.getString(R.string.you_has_call);
        String notificationTicker = notificationTitle;
        NotificationCompat.Builder notificationCompat = createNotificationBuilder(pendingIntent, notificationTitle,
                appContext.getString(R.string.net_call), notificationTicker,
                R.drawable.common_icon_logo,
                true, true);

        notificationCompat.setPriority(Notification.PRIORITY_MAX);
        notificationCompat.setCategory(Notification.CATEGORY_CALL);
        // A full-screen intent with maximum priority and the call category is what lets the call
        // screen show over the lock screen or other apps while the app is in the background.
        notificationCompat.setFullScreenIntent(pendingIntent, true);
        notificationCompat.setDeleteIntent(buildCancelIntent(event));

        // One custom layout serves as both the collapsed view and the heads-up view.
        RemoteViews remoteViews = new RemoteViews(
                appContext.getPackageName(),
                R.layout.chat_layout_call);

        notificationCompat.setContent(remoteViews);
        notificationCompat.setCustomHeadsUpContentView(remoteViews);
        // Stored in the field rather than returned; onCallInvited posts it and
        // cancelCallNotification checks it.
        notification = notificationCompat.build();
        return intent;
    }

    private static final String CHANNEL_TYPE_CALL = "Flipped_Call_Channel";
    private static final String CHANNEL_NAME_CALL = "Flipped_Msg_Channel";

    /**
     * Returns a builder on the call channel that auto-cancels on tap. Defaults always include
     * lights and add vibration and sound by flag; with both flags true, as buildCallNotification
     * passes, this is 4 | 2 | 1 = 7.
     */
    private NotificationCompat.Builder createNotificationBuilder(PendingIntent pendingIntent, String contentTitle, String contentInfo,
                                                                 String tickerText, int smallIcon, boolean withSound, boolean withVibrate) {
        // Channels exist only from Android 8. The channel is recreated on every call; for an
        // existing id the platform keeps the first importance and updates only the name and
        // description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_TYPE_CALL,
                    CHANNEL_NAME_CALL, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Flipped");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, CHANNEL_TYPE_CALL);
        notificationBuilder.setContentTitle(contentTitle)
                .setContentText(contentInfo)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker(tickerText)
                .setSmallIcon(smallIcon);

        int defaults = Notification.DEFAULT_LIGHTS;
        if (withVibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (withSound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        notificationBuilder.setDefaults(defaults);
        return notificationBuilder;
    }


    private void registerCallListener() {
        // Registered once per instance, and this class never removes the listener.
        callService = RtcCallManager.getInstance();
        callService.addListener(callListener);
    }

    private void initNotificationManager() {
        notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private final RtcEventAdapter callListener = new RtcEventAdapter() {
        @Override
        public void onCallInvited(InvitedEvent invitedEvent) {
            // An invite is dropped only while the app is in the foreground and the resumed
            // activity is exactly one of the ignored classes; subclasses do not match.
            if (currentActivity != null && !AppForegroundWatcherCompat.isBackground()) {
                for (Class<?> ignoredActivity : ignoredActivities) {
                    if (ignoredActivity == currentActivity.getClass()) {
                        return;
                    }
                }
            }
            // From Android 10 the platform restricts starting activities from the background, so
            // in that state the invite rings and posts a full-screen notification before also
            // trying a direct start. In the foreground, and in any state below Android 10, the
            // call screen is started directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    AppForegroundWatcherCompat.isBackground()) {
                Intent intent = buildCallNotification(invitedEvent);
                if (intent == null) return;
                RtcEngineManager.getInstance().playSound(RtcEngineManager.SoundType.RING);
                //发出通知
                notificationManager.notify(NOTIFICATION_ID, notification);
                // Failures while bringing the task forward or starting the screen are caught and
                // printed, and the posted notification remains the way to answer.
                try {
                    //尝试吧应用前置一下
                    if (inBackground) bringAppToFront();
                    if (intent != null) {
                        //尝试强制启动通话界面
                        appContext.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // No notification or ring on this path; a null intent silently drops the invite.
                Intent intent = buildCallIntent(invitedEvent);
                if (intent != null) {
                    appContext.startActivity(intent);
                }
            }
        }

        // Each of these events clears the call notification and leaves the channel; a call
        // failure does so only when it ends the call.
        @Override
        public void onInviteCancelled(String account) {
            cancelCallNotification();
            RtcEngineManager.getInstance().leaveChannel();
        }

        @Override
        public void onPeerLeft(int uid) {
            cancelCallNotification();
            RtcEngineManager.getInstance().leaveChannel();
        }

        @Override
        public void onUserLeft(int uid) {
            cancelCallNotification();
            RtcEngineManager.getInstance().leaveChannel();
        }

        @Override
        public void onCallFailed(int code, String msg, boolean needFinish) {
            if (needFinish) {
                cancelCallNotification();
                RtcEngineManager.getInstance().leaveChannel();
            }
        }


    };

    /**
     * Cancels by id, so any notification posted under NOTIFICATION_ID is removed; does nothing
     * before the first notification is built.
     */
    public void cancelCallNotification() {
        if (notification != null)
            notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Example: opening A gives a count of 1 and marks the app as foreground. Starting B before
        // A stops gives 2, and A stopping brings it back to 1, so the flag stays foreground
        // through the switch.
        startedActivityCount++;
        if (startedActivityCount == 1) {
            inBackground = false;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Tracks the last resumed activity for the ignore check in onCallInvited.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only when the destroyed activity is still the current one, so a newer resumed
        // activity is kept when an older one is destroyed later.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Uses appContext, so init must have set it first.
     */
    public void refreshNotificationManager() {
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean isInCall() {
        return inCall;
    }

    public void setInCall(boolean inCall) {
        this.inCall = inCall;
    }

    /**
     * 将应用置于前台
     */
    public boolean bringAppToFront() {
        // Moves the first running task whose base activity belongs to this package to the front,
        // with home kept behind it, and returns true. Returns false when there is no activity
        // manager, no task list or no matching task.
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
            if (tasks != null && !tasks.isEmpty()) {
                for (ActivityManager.RunningTaskInfo task : tasks) {
                    if (task.baseActivity != null && TextUtils.equals(appContext.getPackageName(), task.baseActivity.getPackageName())) {
                        activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Sets the context used for every intent and notification, and replaces the notification
     * manager taken at construction.
     */
    public void init(Context context) {
        appContext = context;
        refreshNotificationManager();
    }

}
