/*
 * Receives the downloaded avatar file for one message and routes it by the owner's background flag
 * at that moment. In the background it posts a system notification, and otherwise it takes the
 * throttled in-app path. Only a successful download leads to either, and the fields keep the
 * message and profile for that call.
 */
package app.chat.notify;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.remote.model.UserProfile;

import java.io.File;

public class NotifyAvatarTarget extends com.bumptech.glide.request.target.CustomTarget<File> {

    public final MsgNotifier owner;
    public final IMMessage message;
    public final UserProfile userInfo;

    public NotifyAvatarTarget(MsgNotifier notifier, IMMessage imMessage, UserProfile userInfo) {
        this.owner = notifier;
        this.message = imMessage;
        this.userInfo = userInfo;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable com.bumptech.glide.request.transition.Transition<? super File> transition) {
        if (MsgNotifier.isInBackground(owner)) {
            //展示一个通知
            MsgNotifier.showNotificationOf(owner, message, userInfo, resource);
            return;
        }
        MsgNotifier.showWhenAllowedOf(owner, message, userInfo, resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
