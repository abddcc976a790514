/*
 * Exposes the chat module to other modules as an ARouter service at /chat/service, and hands each
 * call to NIM SDK services or to the app's chat and call singletons. connect sets up call
 * components and message observers. disconnect tears down the RTC session and observers, posts a
 * SessionEvent and dismisses both floating video windows. clearUnread runs disconnect and then
 * logs out. Notification launches pass through the extra key
 * "com.netease.nim.EXTRA.NOTIFY_CONTENT": handleIntent and openChat forward a message under it to
 * /main/activity, and restoreState later reads it from a bundle to open a chat for that message's
 * session id.
 */
package com.quavarix.module_chat.route.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_common.route.service.interfaces.msg.ChatService;

import org.greenrobot.eventbus.EventBus;

import app.call.rtc.CallNotifier;
import app.call.rtc.RtcCallManager;
import app.chat.event.SessionEvent;
import app.chat.message.CustomMessage;
import app.chat.notify.CallNotificationHelper;
import app.chat.notify.LoginHelper;
import app.chat.notify.MessageSender;
import app.chat.notify.MsgNotifier;
import app.chat.notify.VideoDownloadManager;
import app.net.callback.RequestCallback2;
import app.response.session.ArticleDetail;
import app.remote.model.UserProfile;
import rtc.core.CallLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.permission.PermissionUtils;
import core.app.base.rtc.engine.RtcFloatManager;

@Route(name = "Chat Service", path = "/chat/service")
public class ChatServiceImpl implements ChatService {
    /**
     * Does nothing; setup happens in initChat and connect instead.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void initChat(Context context) {
        // The result of PermissionUtils.checkPermission for this context is passed straight to
        // CallNotifier.setInCall.
        CallNotifier.getInstance().setInCall(PermissionUtils.checkPermission(context));
    }

    @Override
    public void startChat(Context context, String account, String tag, String text, String sayHiId) {
        MessageSender.getInstance().sendTransformedText(context, account, tag, text, sayHiId);
    }

    @Override
    public void disconnect() {
        // First leaves the signalling and RTC channel with a null callback, then swaps the
        // observers and releases the RTC engine, and only then posts SessionEvent and dismisses
        // the "videoFloat" app float and the RtcFloatManager window.
        RtcCallManager.getInstance().leaveSignalAndRtc(null);
        VideoDownloadManager.getInstance().observeNotifications(false);
        MsgNotifier.getInstance().observeMessages();
        CallNotificationHelper.getInstance().unregisterMessageObserver();
        RtcCallManager.getInstance().releaseRtc();
        EventBus.getDefault().post(new SessionEvent());
        EasyFloat.dismissAppFloat("videoFloat");
        RtcFloatManager.getInstance().dismiss();
    }

    @Override
    public void handleIntent(Intent intent, Context context) {

        // The cast is unchecked, and the value is null when the intent has no such extra.
        ArrayList<Serializable> notify =
                (ArrayList<Serializable>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // Only a list with exactly one entry is forwarded, since size != 0 and size <= 1 together
        // mean size 1. A null list, an empty list or, say, two entries all take the else branch
        // and open /main/activity with no payload.
        if (notify != null && notify.size() != 0 && notify.size() <= 1) {
            ARouter.getInstance().build("/main/activity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", notify.get(0)).navigation(context);
        } else {
            ARouter.getInstance().build("/main/activity").navigation(context);
        }
    }

    @Override
    public String buildGiftMessage(ArticleDetail article, String account, Context context) {
        // Copies nine article fields into a CustomMessage and wraps it as a P2P custom IM message
        // to account. It is sent through sendWithVipCheck with false. The returned description
        // does not depend on the send.
        CustomMessage message = new CustomMessage(article.title, article.coverUrl, article.id, article.level, article.source, article.parentId, article.summary, article.content, article.description);
        IMMessage msg = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, message);
        MessageSender.getInstance().sendWithVipCheck(msg, account, false, context);
        return article.description;
    }

    @Override
    public void launchCall(LifecycleOwner owner, Context context, UserProfile user, int callType) {
        CallLauncher.startCall(owner, context, user, callType);
    }

    @Override
    public int getUnreadCount() {
        // Unread total across all sessions, as counted by the NIM MsgService.
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }

    @Override
    public void login(String imAccid, String imToken, RequestCallback2 callback) {
        LoginHelper.login(imAccid, imToken, callback);
    }

    @Override
    public boolean isChatIntent(Intent intent) {
        // Pairs with getChatIdFromIntent, which parses the payload of an intent this method
        // accepts.
        return NIMClient.getService(MixPushService.class).isFCMIntent(intent);
    }

    @Override
    public void openChat(String fcmPayload, Context context) {
        // Builds an empty P2P message whose session id is fcmPayload, with 0 as the third
        // argument. /main/activity then gets the same extra key and type of payload that
        // handleIntent forwards.
        IMMessage message = MessageBuilder.createEmptyMessage(fcmPayload, SessionTypeEnum.P2P, 0);
        ARouter.getInstance().build("/main/activity").withSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT", message).navigation(context);
    }

    @Override
    public void connect() {
        // Counterpart of disconnect. The same four components are switched here, in roughly the
        // reverse direction.
        RtcCallManager.getInstance().initCallComponents();
        VideoDownloadManager.getInstance().observeNotifications(true);
        MsgNotifier.getInstance().unobserveMessages();
        CallNotificationHelper.getInstance().registerMessageObserver();
    }

    @Override
    public String getChatIdFromIntent(Intent intent) {
        return NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
    }

    @Override
    public void restoreState(Bundle bundle, Context context) {
        // Expects the message stored under the notification key. The extra is removed after
        // reading, so a later call with the same bundle no longer finds it.
        IMMessage message = (IMMessage) bundle.getSerializable("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        bundle.remove("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        SocialContactActivity.launchByAccount(context, message.getSessionId());
    }

    @Override
    public void clearUnread() {
        // Runs the whole disconnect teardown before LoginHelper.logout.
        disconnect();
        LoginHelper.logout();
    }

    @Override
    public String getCurrentChatId() {
        // Returns the notification extra key itself, not a value read from any state.
        return "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    }
}
