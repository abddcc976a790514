/* Stand-in for the NetEase NIM SDK (see NIMClient): call signalling of the logged-in account through the IM cloud. */
package com.netease.nimlib.impl;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

public class SignallingServiceImpl implements SignallingService, SignallingServiceObserver {
    private static final ObserverList<ChannelCommonEvent> EVENTS = new ObserverList<>();
    private static final int OK = 200;

    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext) {
        MainThreadFuture<ChannelBaseInfo> future = new MainThreadFuture<>();
        if (NimSession.loggedIn()) {
            future.succeed(NimCloud.createChannel(NimSession.account, type));
        } else {
            future.fail(MsgServiceImpl.CODE_NOT_LOGGED_IN);
        }
        return future;
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        return joined(channelId, NimSession.loggedIn() ? NimCloud.join(NimSession.account, channelId) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        return done(NimSession.loggedIn() ? NimCloud.leave(NimSession.account, channelId) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        return done(NimSession.loggedIn() ? NimCloud.close(NimSession.account, channelId, customInfo) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        return done(NimSession.loggedIn() ? NimCloud.invite(NimSession.account, param) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        return done(NimSession.loggedIn() ? NimCloud.cancelInvite(NimSession.account, param) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        return done(NimSession.loggedIn() ? NimCloud.answerInvite(NimSession.account, param, false) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        return joined(param.getChannelId(),
                NimSession.loggedIn() ? NimCloud.answerInvite(NimSession.account, param, true) : MsgServiceImpl.CODE_NOT_LOGGED_IN);
    }

    @Override
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        EVENTS.register(observer, register);
    }

    /** A signalling event for the logged-in account, handed over by the IM cloud. */
    public static void deliver(ChannelCommonEvent event) {
        EVENTS.fire(event);
    }

    public static void reset() {
        EVENTS.clear();
    }

    private static InvocationFuture<Void> done(int code) {
        MainThreadFuture<Void> future = new MainThreadFuture<>();
        if (code == OK) {
            future.succeed(null);
        } else {
            future.fail(code);
        }
        return future;
    }

    private static InvocationFuture<ChannelFullInfo> joined(String channelId, int code) {
        MainThreadFuture<ChannelFullInfo> future = new MainThreadFuture<>();
        if (code == OK) {
            future.succeed(NimCloud.fullInfo(channelId));
        } else {
            future.fail(code);
        }
        return future;
    }
}
