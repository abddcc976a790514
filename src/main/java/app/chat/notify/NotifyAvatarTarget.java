package app.chat.notify;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.remote.model.UserProfile;

import java.io.File;

public class NotifyAvatarTarget extends g.e.a.x.m.e_2<File> {

    public final MsgNotifier owner;
    public final IMMessage message;
    public final UserProfile userInfo;

    public NotifyAvatarTarget(MsgNotifier notifier, IMMessage imMessage, UserProfile userInfo) {
        this.owner = notifier;
        this.message = imMessage;
        this.userInfo = userInfo;
    }

    @Override
    public void j(@NonNull File resource, @Nullable g.e.a.x.n.f_2<? super File> transition) {
        if (MsgNotifier.isInBackground(owner)) {
            //展示一个通知
            MsgNotifier.showNotificationOf(owner, message, userInfo, resource);
            return;
        }
        MsgNotifier.showWhenAllowedOf(owner, message, userInfo, resource);
    }

    @Override
    public void i(@Nullable Drawable placeholder) {

    }
}
