/*
 * Posts a system notification for a chat message that carries a PushAttachment. A singleton, set
 * up by init with the application and its NotificationManager, loads the sender's avatar with
 * Glide. It then builds a notification whose tap intent opens the splash route with a list of
 * messages describing where to go. init must run first, since Glide and notify use the fields it
 * sets. Each notification gets a new id, so they stack rather than replace one another.
 */
package app.chat.notify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import chat.config.R2;
import app.chat.attachment.PushAttachment;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Map;
import app.chat.util.RouteLookup;

public class MessageNotifier {

    /**
     * Counter for ids: each post uses the current value as the PendingIntent request code and the
     * incremented value as the notification id.
     */
    public int notificationId = 666;

    public static MessageNotifier instance;
    public Application application;
    public NotificationManager notificationManager;

    /**
     * Creates the single instance on first use; the lock is taken only while instance is still
     * null.
     */
    public static MessageNotifier getInstance() {
        if (instance == null) {
            synchronized (MessageNotifier.class) {
                if (instance == null) {
                    instance = new MessageNotifier();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        this.notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Messages without a PushAttachment are ignored, and nothing is posted for them.
     */
    public void loadAvatarAndNotify(IMMessage message) {
        PushAttachment pushAttachment = null;
        if (message.getAttachment() instanceof PushAttachment) {
            pushAttachment = (PushAttachment) message.getAttachment();
            // Loading with the application context ties the request to the app rather than to a
            // screen; the 80x80 override keeps the large icon small.
            Glide.with(application)
                    .asBitmap()
                    .load(pushAttachment.getAvatarUrl())
                    .override(80, 80)
                    .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            showNotificationWithIcon(MessageNotifier.this, resource, message);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        // A failed avatar load still posts the notification, just without a large
                        // icon.
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            showNotificationWithIcon(MessageNotifier.this, null, message);
                        }
                    });
        }
    }

    private Intent createContentIntent(IMMessage message) {
        Intent intent = new Intent();
        PushAttachment pushAttachment = (PushAttachment) message.getAttachment();

        ArrayList<IMMessage> messages = new ArrayList<>();
        // Target "chat" opens the P2P session with the attachment's account through an empty
        // message marked read. "main" passes an empty list, and any other target passes the
        // message itself.
        if ("chat".equals(pushAttachment.getTarget())) {
            IMMessage message1 = MessageBuilder.createEmptyMessage(pushAttachment.getAccount(), SessionTypeEnum.P2P, System.currentTimeMillis());
            message1.setStatus(MsgStatusEnum.read);
            messages.add(message1);
        } else if ("main".equals(pushAttachment.getTarget())) {
            messages.clear();
        } else {
            messages.add(message);
        }

        // The list travels to the splash screen as an extra under this key.
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        RouteMeta routeMeta = RouteLookup.find("/main/splash/activity");
        // If the route is not registered, the intent is left without a component class.
        if (routeMeta != null && routeMeta.getDestination() != null) {
            intent.setClass(application, routeMeta.getDestination());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    private NotificationCompat.Builder createNotificationBuilder(PendingIntent contentIntent,
                                                                 String contentTitle,
                                                                 String contentText,
                                                                 String contentInfo,
                                                                 int iconResId,
                                                                 boolean enableSound,
                                                                 boolean enableVibration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "flipped_Call_Channel" differs in case from CallNotificationHelper2's
            // "Flipped_Call_Channel", so message and call notifications use separate channels.
            // From Android O, the sound, lights and vibration set here govern these notifications.
            NotificationChannel mChannel = new NotificationChannel("flipped_Call_Channel", "flipped_Msg_Channel", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("flipped");
            mChannel.enableVibration(true);
            mChannel.enableLights(true);
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(application, "flipped_Call_Channel");
        notificationBuilder.setContentTitle(contentTitle);
        notificationBuilder.setContentText(contentText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setTicker(contentInfo);
        notificationBuilder.setSmallIcon(iconResId);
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

    private void postMessageNotification(Bitmap bitmap, IMMessage message) {
        String title = "";
        Map<String, Object> payload = message.getPushPayload();
        if (payload != null && payload.containsKey("pushTitle")) {
            // A pushTitle in the push payload wins over the sender's nickname; the value must be a
            // String, or the cast throws.
            title = (String) payload.get("pushTitle");
        } else {
            title = message.getFromNick();
        }
        String push = message.getPushContent();
        String content = "";
        // Missing push content and a missing title both become empty strings.
        content = push != null ? push : content;
        title = title == null ? "" : title;
        Intent intent = createContentIntent(message);
        // Example: with notificationId 666, this uses request code 666 and notifies with id 667;
        // the next post uses 667 and 668. Distinct request codes keep each notification's own
        // extras, which FLAG_UPDATE_CURRENT would otherwise overwrite.
        PendingIntent contentIntent = PendingIntent.getActivity(application, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = createNotificationBuilder(contentIntent, title, content, title, R2.mipmap.common_icon_logo, true, true);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE);
        builder.setAutoCancel(true);
        if (bitmap != null) {
            builder.setLargeIcon(bitmap);
        }
        Notification notification = builder.build();
        // notificationManager must already have been set by init.
        notificationManager.notify(++notificationId, notification);
    }

    /**
     * Static bridge that the Glide callbacks use to post through the given instance.
     */
    public static void showNotificationWithIcon(MessageNotifier instance, Bitmap bitmap, IMMessage message) {
        instance.postMessageNotification(bitmap, message);
    }

}
