/*
 * Listens for received IM messages and for messages posted again on EventBus. Each message with a
 * CallAttachment or VideoCallAttachment goes to CallLauncher. A message's uuid is recorded when
 * CallSwitch.enabled is true at launch, and a re-posted message whose uuid is already recorded is
 * dropped. As an activity-lifecycle listener, the class sets CallSwitch.enabled back to true when
 * any of the three call screens is destroyed. init must run before re-posts can arrive, and
 * registerMessageObserver before received messages are seen.
 */
package app.chat.notify;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_chat.activity.FakeVideoActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.call.rtc.RtcCallManager;
import app.chat.attachment.CallAttachment;
import app.chat.attachment.VideoCallAttachment;
import app.chat.manager.CallSwitch;

/**
 * Turns received strategy-call messages into incoming call screens (through CallLauncher), retries
 * those the launcher hands back while another call is on screen, and opens the switch again when
 * a call screen closes.
 */
public class CallNotificationHelper implements Application.ActivityLifecycleCallbacks {
    private static final CallNotificationHelper INSTANCE = new CallNotificationHelper();
    /** Seconds an unanswered strategy call rings. */
    private static final int RING_SECONDS = RtcCallManager.DEFAULT_TIMEOUT_MS / 1000;

    /** Messages whose call was put on screen, so a later re-post is not shown again. */
    private final Set<String> shown = new HashSet<>();

    /**
     * Runs for each batch of received messages; launch itself drops messages that carry no call
     * attachment.
     */
    private final Observer<List<IMMessage>> messageObserver = messages -> {
        for (IMMessage message : messages) {
            launch(message);
        }
    };

    public static CallNotificationHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The guard lets init be called more than once, since EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void registerMessageObserver() {
        // The observer lives in a field so that the same instance can later be passed to
        // unregister; a new lambda would not be removed.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    public void unregisterMessageObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    /** A strategy-call message that CallLauncher posts again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(IMMessage message) {
        // Only a re-post whose uuid was never recorded is launched. A message recorded at its
        // first launch is ignored when it comes back.
        if (!shown.contains(message.getUuid())) {
            launch(message);
        }
    }

    private void launch(IMMessage message) {
        boolean call = message.getAttachment() instanceof CallAttachment;
        // Only messages with a CallAttachment or VideoCallAttachment pass; every other message
        // returns here.
        if (!call && !(message.getAttachment() instanceof VideoCallAttachment)) {
            return;
        }
        // The uuid is recorded only while the switch is open. A message launched while the switch
        // is closed is therefore not recorded and can be launched again when it is re-posted.
        if (CallSwitch.enabled) {
            shown.add(message.getUuid());
        }
        if (call) {
            // Call type 1 maps to an audio channel, and any other value, for example 0 or 2, maps
            // to video. The channel type's numeric value is passed on as a string.
            ChannelType type = ((CallAttachment) message.getAttachment()).getCallType() == 1 ? ChannelType.AUDIO : ChannelType.VIDEO;
            CallLauncher.startCallWithTimeout(message, message.getSessionId(), String.valueOf(type.getValue()),
                    message.getUuid(), RING_SECONDS);
        } else {
            CallLauncher.startIncomingCall(message, message.getSessionId(), message.getUuid());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Only these three screens reopen the switch; destroying any other activity leaves it
        // unchanged.
        if (activity instanceof FakeVideoActivity || activity instanceof SocialContactAudioActivity || activity instanceof SocialContactVideoActivity) {
            CallSwitch.enabled = true;
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
