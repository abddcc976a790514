/*
 * Stand-in for the NetEase NIM cloud (see com.netease.nimlib.sdk.NIMClient), server side, in memory.
 * - Accounts: the app's backend (here the backend replacement) registers an account with the token it
 *   hands out; the client's login is checked against it.
 * - Messages: the client's sent messages land in the receiver's inbox (inbox(account) shows them);
 *   sendMessage(from, nick, message) is another account sending to the logged-in one: the message
 *   reaches the client at once, or at its next login; sendFromServer is the app's server sending, a second
 *   after its answer. Files are copied into the cloud on sending.
 * - Signalling: channels, members and invites. invite/acceptInvite/rejectInvite/close with an account
 *   other than the logged-in one act as that account (a call from it, or its answer to the app's call);
 *   events for the logged-in account reach its SignallingServiceObserver.
 * Runs and tests call these entries; reset() empties everything but the accounts.
 */
package com.netease.nimlib.cloud;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.impl.IMMessageImpl;
import com.netease.nimlib.impl.MessageJson;
import com.netease.nimlib.impl.MsgServiceImpl;
import com.netease.nimlib.impl.NimSession;
import com.netease.nimlib.impl.SignallingServiceImpl;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class NimCloud {
    public static final int OK = 200;
    public static final int NO_CHANNEL = 10404;
    public static final int NOT_MEMBER = 10406;
    public static final int ALREADY_MEMBER = 10407;
    public static final int NO_INVITE = 10408;
    public static final int INVITE_CLOSED = 10409;
    public static final int INVITE_ACCEPTED = 10410;

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, List<Letter>> INBOXES = new HashMap<>();
    private static final Map<String, Channel> CHANNELS = new HashMap<>();
    private static final List<Invite> INVITES = new ArrayList<>();
    private static long nextId;
    private static File files;

    private NimCloud() {
    }

    public static void registerAccount(String account, String token) {
        TOKENS.put(account, token);
    }

    public static boolean checkToken(String account, String token) {
        return account != null && token != null && Objects.equals(TOKENS.get(account), token);
    }

    // ---- messages

    /** Another account sends message (built with MessageBuilder, addressed to the receiver) to its receiver. */
    public static synchronized void sendMessage(String fromAccount, String fromNick, IMMessage message) {
        IMMessageImpl m = (IMMessageImpl) message;
        m.fromAccount = fromAccount;
        m.fromNick = fromNick;
        m.time = System.currentTimeMillis();
        submit(m);
    }

    /** The app's server sends message to its receiver: it goes out a second later, after the server's answer. */
    public static void sendFromServer(String fromAccount, String fromNick, IMMessage message) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> sendMessage(fromAccount, fromNick, message), 1000);
    }

    /** Takes a message the client sends (MsgService.sendMessage) and posts it to its receiver. */
    public static synchronized void submit(IMMessageImpl m) {
        if (m.attachment instanceof FileAttachment) {
            upload((FileAttachment) m.attachment, m.uuid);
        }
        Letter letter = new Letter(MessageJson.toJson(m));
        INBOXES.computeIfAbsent(m.sessionId, k -> new ArrayList<>()).add(letter);
        if (isClient(m.sessionId)) {
            deliver(letter);
        }
    }

    /** Hands the account's messages that arrived while it was logged out to the client (at its login). */
    public static synchronized void deliverWaiting(String account) {
        for (Letter letter : INBOXES.getOrDefault(account, new ArrayList<>())) {
            if (!letter.delivered) {
                deliver(letter);
            }
        }
    }

    /** The messages sent to account so far, oldest first, as their receiver sees them. */
    public static synchronized List<IMMessage> inbox(String account) {
        List<IMMessage> list = new ArrayList<>();
        for (Letter letter : INBOXES.getOrDefault(account, new ArrayList<>())) {
            list.add(MessageJson.received(letter.wire));
        }
        return list;
    }

    // ---- signalling: the client's calls

    public static synchronized ChannelBaseInfo createChannel(ChannelType type) {
        Channel channel = new Channel("channel" + (++nextId), type);
        CHANNELS.put(channel.id, channel);
        return channel.info();
    }

    public static synchronized int join(String account, String channelId) {
        Channel channel = open(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        return channel.members.add(account) ? OK : ALREADY_MEMBER;
    }

    public static synchronized ChannelFullInfo fullInfo(String channelId) {
        return CHANNELS.get(channelId).fullInfo();
    }

    public static synchronized int leave(String account, String channelId) {
        Channel channel = open(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        return channel.members.remove(account) ? OK : NOT_MEMBER;
    }

    /** account closes the channel; its other members hear CLOSE with customInfo. */
    public static synchronized int close(String account, String channelId, String customInfo) {
        Channel channel = open(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        ChannelCloseEvent event = new ChannelCloseEvent(channel.info(), account, customInfo);
        channel.open = false;
        for (String member : channel.members) {
            if (!member.equals(account)) {
                send(member, event);
            }
        }
        return OK;
    }

    /** from, a member of the channel, invites param's account. */
    public static synchronized int invite(String from, InviteParamBuilder param) {
        Channel channel = open(param.getChannelId());
        if (channel == null) {
            return NO_CHANNEL;
        }
        if (!channel.members.contains(from)) {
            return NOT_MEMBER;
        }
        INVITES.add(new Invite(channel.id, channel.type, from, param.getAccount(), param.getRequestId()));
        send(param.getAccount(), new InvitedEvent(channel.info(), from, param.getCustomInfo(), param.getRequestId()));
        return OK;
    }

    /** from withdraws its invite to param's account. */
    public static synchronized int cancelInvite(String from, InviteParamBuilder param) {
        Invite invite = find(param.getChannelId(), from, param.getAccount(), param.getRequestId());
        int code = pendingCode(invite);
        if (code == OK) {
            invite.state = Invite.State.CANCELLED;
            send(invite.to, new CanceledInviteEvent(CHANNELS.get(invite.channelId).info(), from, param.getCustomInfo(), invite.requestId));
        }
        return code;
    }

    /** invitee accepts (and joins) or rejects the invite of param's account. */
    public static synchronized int answerInvite(String invitee, InviteParamBuilder param, boolean accept) {
        Invite invite = find(param.getChannelId(), param.getAccount(), invitee, param.getRequestId());
        int code = pendingCode(invite);
        Channel channel = invite != null ? open(invite.channelId) : null;
        if (code == OK && channel == null) {
            code = NO_CHANNEL;
        }
        if (code == OK) {
            invite.state = accept ? Invite.State.ACCEPTED : Invite.State.REJECTED;
            if (accept) {
                channel.members.add(invitee);
            }
            send(invite.from, new InviteAckEvent(channel.info(), invitee, param.getCustomInfo(),
                    accept ? InviteAckStatus.ACCEPT : InviteAckStatus.REJECT));
        }
        return code;
    }

    // ---- signalling: another account's calls (runs and tests)

    /** from calls to: a new channel of the type, with from as member, and an invite carrying customInfo. */
    public static synchronized Invite invite(String from, String to, ChannelType type, String customInfo) {
        ChannelBaseInfo channel = createChannel(type);
        join(from, channel.getChannelId());
        invite(from, new InviteParamBuilder(channel.getChannelId(), to, "request" + (++nextId)).customInfo(customInfo));
        return INVITES.get(INVITES.size() - 1);
    }

    /** account accepts the pending invite it got in the channel (from the app's call). */
    public static synchronized int acceptInvite(String account, String channelId, String customInfo) {
        return answer(account, channelId, customInfo, true);
    }

    public static synchronized int rejectInvite(String account, String channelId, String customInfo) {
        return answer(account, channelId, customInfo, false);
    }

    /** The latest invite addressed to account, or null. */
    public static synchronized Invite lastInvite(String to) {
        for (int i = INVITES.size() - 1; i >= 0; i--) {
            if (INVITES.get(i).to.equals(to)) {
                return INVITES.get(i);
            }
        }
        return null;
    }

    /** Empties the cloud (but its accounts) and the client: no one logged in, nothing stored or observed. */
    public static synchronized void reset() {
        INBOXES.clear();
        CHANNELS.clear();
        INVITES.clear();
        NimSession.reset();
        MsgServiceImpl.reset();
        SignallingServiceImpl.reset();
    }

    private static boolean isClient(String account) {
        return account != null && account.equals(NimSession.account) && NimSession.loggedIn();
    }

    private static void deliver(Letter letter) {
        letter.delivered = true;
        NimSession.post(() -> MsgServiceImpl.receive(MessageJson.received(letter.wire)));
    }

    private static void send(String to, ChannelCommonEvent event) {
        if (isClient(to)) {
            SignallingServiceImpl.deliver(event);
        }
    }

    private static void upload(FileAttachment attachment, String name) {
        String path = attachment.getPath();
        if (attachment.getUrl() != null || path == null) {
            return;
        }
        try {
            if (files == null) {
                files = Files.createTempDirectory("nim-cloud").toFile();
            }
            File copy = new File(files, name + "_" + new File(path).getName());
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            attachment.setUrl(copy.toURI().toString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Channel open(String channelId) {
        Channel channel = CHANNELS.get(channelId);
        return channel != null && channel.open ? channel : null;
    }

    private static Invite find(String channelId, String from, String to, String requestId) {
        for (Invite invite : INVITES) {
            if (invite.channelId.equals(channelId) && invite.from.equals(from) && invite.to.equals(to)
                    && Objects.equals(invite.requestId, requestId)) {
                return invite;
            }
        }
        return null;
    }

    /** account answers the pending invite it got in the channel. */
    private static int answer(String account, String channelId, String customInfo, boolean accept) {
        Invite invite = pendingTo(account, channelId);
        return invite == null ? NO_INVITE
                : answerInvite(account, new InviteParamBuilder(channelId, invite.from, invite.requestId).customInfo(customInfo), accept);
    }

    private static Invite pendingTo(String account, String channelId) {
        for (Invite invite : INVITES) {
            if (invite.channelId.equals(channelId) && invite.to.equals(account) && invite.state == Invite.State.PENDING) {
                return invite;
            }
        }
        return null;
    }

    private static int pendingCode(Invite invite) {
        if (invite == null) {
            return NO_INVITE;
        }
        switch (invite.state) {
            case PENDING:
                return OK;
            case ACCEPTED:
                return INVITE_ACCEPTED;
            default:
                return INVITE_CLOSED;
        }
    }

    /** An invite in the cloud: who called whom in which channel, and how it ended. */
    public static final class Invite {
        public enum State { PENDING, ACCEPTED, REJECTED, CANCELLED }

        public final String channelId;
        public final ChannelType type;
        public final String from;
        public final String to;
        public final String requestId;
        public volatile State state = State.PENDING;

        Invite(String channelId, ChannelType type, String from, String to, String requestId) {
            this.channelId = channelId;
            this.type = type;
            this.from = from;
            this.to = to;
            this.requestId = requestId;
        }
    }

    private static final class Channel {
        final String id;
        final ChannelType type;
        final Set<String> members = new LinkedHashSet<>();
        boolean open = true;

        Channel(String id, ChannelType type) {
            this.id = id;
            this.type = type;
        }

        ChannelBaseInfo info() {
            return new ChannelBaseInfo(id, type, open ? ChannelStatus.NORMAL : ChannelStatus.INVALID);
        }

        ChannelFullInfo fullInfo() {
            return new ChannelFullInfo(id, type, open ? ChannelStatus.NORMAL : ChannelStatus.INVALID);
        }
    }

    private static final class Letter {
        final String wire;
        boolean delivered;

        Letter(String wire) {
            this.wire = wire;
        }
    }
}
