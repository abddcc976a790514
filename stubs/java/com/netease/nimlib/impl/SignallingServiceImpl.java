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

import java.util.function.IntSupplier;
import java.util.function.Supplier;

public class SignallingServiceImpl implements SignallingService, SignallingServiceObserver {
    private static final ObserverList<ChannelCommonEvent> EVENTS = new ObserverList<>();

    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext) {
        // This stub ignores channelName and ext and creates the channel from its type alone, while
        // the NIM SDK sends the name and ext along with the new channel.
        return call(() -> NimCloud.OK, () -> NimCloud.createChannel(type));
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        // This stub ignores uid, customInfo and offlineEnabled, while the NIM SDK uses uid as the
        // member's id in the channel.
        return call(() -> NimCloud.join(NimSession.account, channelId), () -> NimCloud.fullInfo(channelId));
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        // offlineEnabled and customInfo are ignored here, unlike in the NIM SDK.
        return call(() -> NimCloud.leave(NimSession.account, channelId), () -> null);
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        return call(() -> NimCloud.close(NimSession.account, channelId, customInfo), () -> null);
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        return call(() -> NimCloud.invite(NimSession.account, param), () -> null);
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        return call(() -> NimCloud.cancelInvite(NimSession.account, param), () -> null);
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        return call(() -> NimCloud.answerInvite(NimSession.account, param, false), () -> null);
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        // uid is ignored here, unlike in the NIM SDK, where it is the joining member's id.
        return call(() -> NimCloud.answerInvite(NimSession.account, param, true), () -> NimCloud.fullInfo(param.getChannelId()));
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

    /**
     * Runs op in the cloud for the logged-in account: its code OK succeeds with value's result, another
     * code fails with it; with no account logged in op does not run and the call fails with CODE_NOT_LOGGED_IN.
     */
    private static <T> InvocationFuture<T> call(IntSupplier op, Supplier<T> value) {
        MainThreadFuture<T> future = new MainThreadFuture<>();
        int code = NimSession.loggedIn() ? op.getAsInt() : MsgServiceImpl.CODE_NOT_LOGGED_IN;
        if (code == NimCloud.OK) {
            future.succeed(value.get());
        } else {
            future.fail(code);
        }
        return future;
    }
}
