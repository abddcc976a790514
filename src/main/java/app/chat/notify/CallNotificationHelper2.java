/*
 * Builds the high-priority, full-screen notification used for incoming calls.
 * buildCallNotification wraps the call activity intent as both the content and the full-screen
 * PendingIntent. It attaches a delete intent from createCancelIntent, which broadcasts to
 * RTCBroadcastReceiver when the notification is dismissed. Its base builder comes from
 * createNotificationBuilder, which also registers the "Flipped_Call_Channel" channel on Android O
 * and later. Callers post the result themselves.
 */
package app.chat.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.rtc_features.rtc.RTCBroadcastReceiver;

import chat.config.R2;
import app.call.rtc.CallNotifier;

public class CallNotificationHelper2 {

    public static PendingIntent createCancelIntent(String requestId, String account, String channelType, String channelId) {
        Intent intent = new Intent(MyApplication.getInstance(), RTCBroadcastReceiver.class);
        intent.setAction("agora_notification_cancelled");
        intent.putExtra("invent_requestId", requestId);
        intent.putExtra("invent_channelId", channelId);
        intent.putExtra("invent_fromAccountId", account);
        // With request code 0 and intents that differ only in extras, all cancel intents map to
        // one PendingIntent, and FLAG_UPDATE_CURRENT gives it the latest extras. FLAG_ONE_SHOT
        // lets it be sent only once.
        return PendingIntent.getBroadcast(MyApplication.getInstance(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static Notification buildCallNotification(Intent intent, String requestId, String account, String channelType, String channelId) {
        // Request code 1125 with FLAG_UPDATE_CURRENT replaces the extras of an earlier call's
        // PendingIntent with this intent's. FLAG_IMMUTABLE declares the mutability that Android 12
        // and later require.
        PendingIntent contentIntent = PendingIntent.getActivity(MyApplication.getInstance(), 1125, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = MyApplication.getInstance().getString(R2.string.you_has_call);
        // The text is the request id, a colon and the net_call string; the ticker is the request
        // id, a space and the title.
        NotificationCompat.Builder builder = createNotificationBuilder(contentIntent, title, requestId + ":" + MyApplication.getInstance().getString(R2.string.net_call), requestId + " " + title, R2.mipmap.common_icon_logo, true, true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_CALL);
        // The same PendingIntent opens the call screen directly when the system shows the
        // full-screen intent.
        builder.setFullScreenIntent(contentIntent, true);
        builder.setAutoCancel(true);
        // Fired when the user dismisses the notification, carrying the request id, channel id and
        // account to the receiver.
        builder.setDeleteIntent(createCancelIntent(requestId, account, channelType, channelId));
        // 使用自定义的 RemoteViews
        RemoteViews customView = new RemoteViews(MyApplication.getInstance().getPackageName(), R2.layout.chat_layout_call);
        builder.setContent(customView);

        Notification notification = builder.build();
        return notification;
    }

    public static NotificationCompat.Builder createNotificationBuilder(PendingIntent contentIntent,
                                                                        String contentTitle,
                                                                        String contentText,
                                                                        String contentInfo,
                                                                        int iconResId,
                                                                        boolean enableSound,
                                                                        boolean enableVibration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its importance; only its
            // name and description are updated, so this may run on every call.
            NotificationChannel mChannel = new NotificationChannel("Flipped_Call_Channel", "Flipped_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("Flipped");
            if (CallNotifier.getInstance().getNotificationManager() != null) {
                CallNotifier.getInstance().getNotificationManager().createNotificationChannel(mChannel);
            }
        }
        // If the notification manager was null, the channel is not created here, but the builder
        // still targets this id.
        NotificationCompat.Builder notificationBuilder= new NotificationCompat.Builder(MyApplication.getInstance(), "Flipped_Call_Channel");
        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentText(contentText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setTicker(contentInfo);
        notificationBuilder.setSmallIcon(iconResId);
        // Lights are always on. These defaults apply before Android O; from O the channel's
        // settings decide sound and vibration.
        int defaults = Notification.DEFAULT_LIGHTS;
        if (enableVibration) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (enableSound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        notificationBuilder.setDefaults(defaults);
        return notificationBuilder;
    }
}
