/*
 * Turns chat messages carrying call attachments into incoming-call screens shown on this device,
 * gated by the shared flag CallSwitch.enabled. When the flag is off, each launch path re-posts the
 * message on the EventBus after one second and returns, so the message comes round again later.
 * When the flag is on, a path claims it by setting it false and then starts the call activity.
 * Cover calls first prepare a video through FakeVideoCoverPlayActivity from a local file, a
 * running download or the network, and show the call only in the ready callback. On Android Q and
 * later with the app in the background, a full-screen notification with id 1125 is posted before
 * the activity starts, and timers later re-post the message and post HangUpEvent.
 */
package app.chat.notify;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.activity.FakeVideoActivity;
import com.quavarix.module_chat.activity.FakeVideoCoverPlayActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;

import app.chat.attachment.CoverCallAttachment;
import app.chat.attachment.FakeVideoAttachment;
import app.call.rtc.CallNotifier;
import app.chat.event.HangUpEvent;
import app.chat.manager.CallSwitch;
import app.chat.manager.StorageManager;
import app.browser.UserManager;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * 通话启动器，根据开关决定是否弹出来电界面以及使用哪种来电界面
 */
public class CallLauncher {

    /**
     * Entry point for cover calls; id is passed through as the channel id.
     */
    public static void startIncomingCall(IMMessage message, String account, String id) {
        launchCoverCall(message, account, id);
    }

    /**
     * 对自己发起通话，seconds 秒后发送 HangUpEvent
     */
    public static void startCallWithTimeout(IMMessage message, String account, String id1, String id2, int seconds) {
        // Shows the call first, then schedules the hang-up. The timer is scheduled even when
        // launchCallActivity returned early because the switch was off.
        launchCallActivity(message, account, id1, id2);
        // Posts HangUpEvent for id2, the channel id, after seconds * 1000 ms; for seconds = 30
        // that is 30000 ms. A negative product makes Timer.schedule throw
        // IllegalArgumentException.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new HangUpEvent(id2));
            }
        }, seconds * 1000);
    }

    /**
     * 启动「封面弹窗模式」通话（对自己）
     */
    public static void launchCoverCall(IMMessage message, String account, String id) {
        //开关关闭时 1 秒后重新投递消息并返回
        if (!CallSwitch.enabled) {
            // The message itself is posted again one second later, so its EventBus handlers
            // receive it anew; nothing else is started while the switch is off.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(message);
                }
            }, 1000);
            return;
        }

        Intent intent = new Intent();
        // The long millis and the random int are added as numbers before the text is appended,
        // e.g. 5000 + 42 gives "5042custom_call". The random part lowers the chance that two calls
        // in the same millisecond share an id.
        String requestId = System.currentTimeMillis() + new Random().nextInt(1000) + "custom_call";
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", id);
        intent.putExtra("invent_fromAccountId", account);
        intent.putExtra("strategy", true);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity; SINGLE_TOP reuses an instance already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The message must carry a CoverCallAttachment, otherwise this cast throws
        // ClassCastException.
        CoverCallAttachment attachment = (CoverCallAttachment) message.getAttachment();

        intent.setClass(MyApplication.getInstance(), FakeVideoCoverPlayActivity.class);
        intent.putExtra("invent_call_received", true);
        // Local path of the cover video, made of the video directory and the attachment's video
        // name; below it is only checked for existence.
        File videoFile = new File(StorageManager.getInstance().getVideoDir(), attachment.getVideoName());

        // Account at launch time, compared in the callback so that a call prepared for one login
        // is dropped after an account switch.
        String userid = UserManager.getInstance().getAccount();
        FakeVideoCoverPlayActivity.OnVideoReadyListener onVideoReadyListener = new FakeVideoCoverPlayActivity.OnVideoReadyListener() {
            @Override
            public void onVideoReady(Intent fakeVideoIntent) {
                if (!TextUtils.equals(userid, UserManager.getInstance().getAccount())) {//账号已切换
                    return;
                }

                //开关关闭时 1 秒后重新投递消息并返回
                if (!CallSwitch.enabled) {
                    new Timer().schedule(new TimerTask() {

                        @Override
                        public void run() {
                            EventBus.getDefault().post(message);
                        }
                    }, 1000);
                    return;
                }
                // Claims the switch. Until something sets it back, every other launch path that
                // checks it re-posts its message instead of opening a second call screen.
                CallSwitch.enabled = false;

                // 后台时先发全屏来电通知，再启动来电界面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                    // No notification is posted while CallNotifier reports a call in progress, but
                    // the activity is still started below.
                    if (!CallNotifier.getInstance().isInCall()) {
                        Notification notification = CallNotificationHelper2.buildCallNotification(intent, requestId, account, String.valueOf(ChannelType.VIDEO.getValue()), id);
                        if (CallNotifier.getInstance().getNotificationManager() != null) {
                            // Id 1125 is reused for every call notification, so a newer one
                            // replaces an older one still showing.
                            CallNotifier.getInstance().getNotificationManager().notify(1125, notification);
                        }
                    }
                    MyApplication.getInstance().startActivity(intent);

                } else {
                    MyApplication.getInstance().startActivity(intent);
                }
                // Re-posts the message two seconds after the screen was started.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(message);
                    }
                }, 2000);
                // Hang-up fires after twice the attachment duration, converted from seconds to ms:
                // a 15-second video gives 15 * 1000 * 2 = 30000 ms.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new HangUpEvent(id));
                    }
                }, attachment.getDuration() * 1000 * 2);
            }
        };


        // Three sources, tried in order: a finished local file, a download in progress that is
        // awaited, or streaming from the attachment URL.
        if (videoFile.exists()) {
            FakeVideoCoverPlayActivity.startWithLocalFile(account,
                    videoFile.getAbsolutePath(),
                    attachment.getDuration(),
                    intent,
                    onVideoReadyListener);
        } else if (VideoDownloadManager.getInstance().isDownloading(attachment.getVideoName())) {

            // A fresh object identifies this listener, so that it can remove only itself once the
            // download ends.
            Object key = new Object();
            VideoDownloadManager.getInstance().addListener(attachment.getVideoName(), key, new VideoDownloadManager.DownloadListener2() {
                @Override
                public void onReady() {
                    VideoDownloadManager.getInstance().removeListener(attachment.getVideoName(), key);
                    FakeVideoCoverPlayActivity.startWithLocalFile(account,
                            videoFile.getAbsolutePath(),
                            attachment.getDuration(),
                            intent,
                            onVideoReadyListener);
                }

                @Override
                public void onFailed() {
                    VideoDownloadManager.getInstance().removeListener(attachment.getVideoName(), key);
                    // A failed download falls back to playing the remote URL, so the call is still
                    // shown.
                    FakeVideoCoverPlayActivity.startWithRemote(account,
                            attachment.getVideoUrl(),
                            attachment.getVideoName(),
                            attachment.getDuration(),
                            intent,
                            onVideoReadyListener);
                }
            });
        } else {
            // 本地不存在也没在下载，直接从网络播放
            FakeVideoCoverPlayActivity.startWithRemote(account,
                    attachment.getVideoUrl(),
                    attachment.getVideoName(),
                    attachment.getDuration(),
                    intent,
                    onVideoReadyListener);
        }
    }

    /**
     * 启动「音视频弹窗模式」通话（对自己）
     */
    public static void launchCallActivity(IMMessage message, String account, String id1, String id2) {
        // Requires a FakeVideoAttachment. The cast runs before the switch check, so a wrong type
        // throws even when the switch is off.
        FakeVideoAttachment attachment = (FakeVideoAttachment) message.getAttachment();
        // Video playback needs both a non-empty video URL and id1 equal to the video channel type
        // value; id1 is the channel type and id2 the channel id. For example, the video type with
        // an empty URL gives false and ends in SocialContactVideoActivity.
        boolean isvideo = !TextUtils.isEmpty(attachment.getVideoUrl())
                && TextUtils.equals(String.valueOf(ChannelType.VIDEO.getValue()), id1);


        //开关关闭时 1 秒后重新投递消息并返回
        if (!CallSwitch.enabled) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(message);
                }
            }, 1000);
            return;
        }

        Intent intent = new Intent();
        String requestId = System.currentTimeMillis() + new Random().nextInt(1000) + "custom_call";
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", id2);
        intent.putExtra("invent_fromAccountId", account);
        intent.putExtra("strategy", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // Screen choice: FakeVideoActivity for a video with a URL, SocialContactAudioActivity for
        // the audio type, and SocialContactVideoActivity for any other id1.
        if (isvideo) {
            intent.setClass(MyApplication.getInstance(), FakeVideoActivity.class);
        } else {
            if (TextUtils.equals(String.valueOf(ChannelType.AUDIO.getValue()), id1)) {
                intent.setClass(MyApplication.getInstance(), SocialContactAudioActivity.class);
            } else {
                intent.setClass(MyApplication.getInstance(), SocialContactVideoActivity.class);
            }
        }
        intent.putExtra("invent_call_received", true);

        if (isvideo) {
            if (TextUtils.equals(String.valueOf(ChannelType.VIDEO.getValue()), id1)) {
                String userid = UserManager.getInstance().getAccount();
                // The screen is started only from the ready callback, after FakeVideoActivity has
                // prepared the video. Unlike launchCoverCall, no HangUpEvent is scheduled here;
                // startCallWithTimeout supplies one.
                FakeVideoActivity.launchWithVideo(account,
                        attachment.getVideoUrl(),
                        attachment.getDuration(),
                        intent,
                        new FakeVideoActivity.OnVideoReadyListener() {
                            @Override
                            public void onVideoReady(Intent fakeVideoIntent) {
                                // Drops the call if the logged-in account changed while the video
                                // was being prepared.
                                if (!TextUtils.equals(userid, UserManager.getInstance().getAccount())) {
                                    return;
                                }
                                //开关关闭时 1 秒后重新投递消息并返回
                                if (!CallSwitch.enabled) {
                                    new Timer().schedule(new TimerTask() {

                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(message);
                                        }
                                    }, 1000);
                                    return;
                                }
                                // Same claiming rule as in launchCoverCall: this call now holds
                                // the switch.
                                CallSwitch.enabled = false;

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                                    // 检查是否有其他语音/视频通话在进行中
                                    if (!CallNotifier.getInstance().isInCall()) {
                                        // 构建来电通知
                                        Notification videoNotification = CallNotificationHelper2.buildCallNotification(
                                                intent,
                                                requestId,
                                                account,
                                                id1,
                                                id2
                                        );

                                        if (CallNotifier.getInstance().getNotificationManager() != null) {
                                            CallNotifier.getInstance().getNotificationManager().notify(1125, videoNotification);
                                        }
                                    }
                                    // 启动来电界面
                                    MyApplication.getInstance().startActivity(intent);

                                } else {
                                    // 前台直接启动来电界面
                                    MyApplication.getInstance().startActivity(intent);
                                }
                                new Timer().schedule(new TimerTask() {

                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(message);
                                    }
                                }, 2000);
                            }
                        });
            }

        } else {
            // With no video to prepare, the switch is claimed at once. This path does not re-post
            // the message after two seconds.
            CallSwitch.enabled = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AppForegroundWatcherCompat.isBackground()) {
                // 检查是否有其他语音/视频通话在进行中
                if (!CallNotifier.getInstance().isInCall()) {
                    // 构建来电通知
                    Notification notification = CallNotificationHelper2.buildCallNotification(
                            intent,
                            requestId,
                            account,
                            id1,
                            id2
                    );

                    if (CallNotifier.getInstance().getNotificationManager() != null) {
                        CallNotifier.getInstance().getNotificationManager().notify(1125, notification);
                    }
                }
                MyApplication.getInstance().startActivity(intent);
            } else {
                // 前台直接启动来电界面
                MyApplication.getInstance().startActivity(intent);
            }

        }

    }


}
