/*
 * Stand-in for the NetEase NIM SDK (see NIMClient): the SDK's own status-bar notification for a received
 * message, posted only while NIMClient.toggleNotification leaves it on and SDKOptions has a
 * StatusBarNotificationConfig. Its text comes from the MessageNotifierCustomization or the NimStrings.
 */
package com.netease.nimlib.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

final class NimNotifier {
    static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private static final String CHANNEL = "nim_message_channel";

    private NimNotifier() {
    }

    static void show(IMMessageImpl message) {
        Context context = NimSession.context;
        SDKOptions options = NimSession.options;
        if (!NimSession.notificationsOn || context == null || options == null || options.statusBarNotificationConfig == null) {
            return;
        }
        StatusBarNotificationConfig config = options.statusBarNotificationConfig;
        String nick = message.fromNick != null ? message.fromNick : message.fromAccount;
        String text = options.messageNotifierCustomization != null
                ? options.messageNotifierCustomization.makeNotifyContent(nick, message) : null;
        if (text == null) {
            text = defaultText(message);
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        // The builder sets only the icon, color, title, text and auto-cancel, and each message
        // gets its own notification. This stub ignores the config's LED, badge, fold-style and
        // do-not-disturb fields, and it never folds several messages into one notification, all of
        // which the NIM SDK applies.
        Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : android.R.drawable.stat_notify_chat)
                .setColor(config.notificationColor)
                .setContentTitle(nick)
                .setContentText(text)
                .setAutoCancel(true);
        if (config.notificationEntrance != null) {
            ArrayList<IMMessage> messages = new ArrayList<>();
            messages.add(message);
            Intent intent = new Intent(context, config.notificationEntrance).putExtra(EXTRA_NOTIFY_CONTENT, messages)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, message.sessionId.hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(message.sessionId.hashCode(), builder.build());
    }

    private static String defaultText(IMMessageImpl message) {
        NimStrings strings = NimSession.strings;
        if (message.msgType == MsgTypeEnum.text || strings == null) {
            return message.content;
        }
        switch (message.msgType) {
            case image:
                return strings.status_bar_image_message;
            case audio:
                return strings.status_bar_audio_message;
            case video:
                return strings.status_bar_video_message;
            case custom:
                return strings.status_bar_custom_message;
            default:
                return strings.status_bar_unsupported_message;
        }
    }
}
