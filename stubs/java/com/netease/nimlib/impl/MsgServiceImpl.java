/*
 * Stand-in for the NetEase NIM SDK (see NIMClient): messages of the logged-in account. Sending stores the
 * message, hands it to the IM cloud (com.netease.nimlib.cloud.NimCloud) and reports its status; messages
 * from the cloud pass the app's filter, are stored, counted unread and announced; files are downloaded
 * from the cloud on request. Observers and callbacks are told on the main thread.
 */
package com.netease.nimlib.impl;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MsgServiceImpl implements MsgService, MsgServiceObserve {
    /** The code of a call made while no account is logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** The code of a download that found no file. */
    public static final int CODE_NO_FILE = 404;

    static final ObserverList<List<IMMessage>> RECEIVED = new ObserverList<>();
    static final ObserverList<List<RecentContact>> RECENT = new ObserverList<>();
    static final ObserverList<IMMessage> STATUS = new ObserverList<>();
    static final ObserverList<RecentContact> DELETED = new ObserverList<>();
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "nim-io");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile IMMessageFilter filter;
    private static volatile String chatting;

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        IMMessageImpl m = (IMMessageImpl) message;
        MainThreadFuture<Void> future = new MainThreadFuture<>();
        boolean online = NimSession.loggedIn();
        m.fromAccount = NimSession.account;
        m.direct = MsgDirectionEnum.Out;
        if (!resend) {
            m.time = System.currentTimeMillis();
        }
        m.status = online ? MsgStatusEnum.sending : MsgStatusEnum.fail;
        store(m, false);
        STATUS.fire(m);
        if (!online) {
            future.fail(CODE_NOT_LOGGED_IN);
            return future;
        }
        NimSession.post(() -> {
            NimCloud.submit(m);
            if (m.attachment instanceof FileAttachment) {
                m.attachStatus = AttachStatusEnum.transferred;
            }
            m.status = MsgStatusEnum.success;
            STATUS.fire(m);
            future.succeed(null);
        });
        return future;
    }

    @Override
    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
        IMMessageImpl m = (IMMessageImpl) message;
        m.fromAccount = fromAccount;
        m.direct = Objects.equals(fromAccount, NimSession.account) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
        if (m.direct == MsgDirectionEnum.In && m.status != MsgStatusEnum.read) {
            m.status = MsgStatusEnum.unread;
        }
        store(m, m.direct == MsgDirectionEnum.In && !m.sessionId.equals(chatting));
        RECEIVED.fire(Collections.singletonList(m));
        MainThreadFuture<Void> future = new MainThreadFuture<>();
        future.succeed(null);
        return future;
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        IMMessageImpl m = (IMMessageImpl) message;
        m.time = time;
        store(m, m.direct == MsgDirectionEnum.In && !m.sessionId.equals(chatting));
        if (notify) {
            RECEIVED.fire(Collections.singletonList(m));
        }
        MainThreadFuture<Void> future = new MainThreadFuture<>();
        future.succeed(null);
        return future;
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        IMMessageImpl stored = LocalStore.current().find(message.getUuid());
        if (stored != null) {
            stored.status = message.getStatus();
        }
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        IMMessageImpl stored = LocalStore.current().find(message.getUuid());
        if (stored != null) {
            stored.status = message.getStatus();
            stored.localExtension = message.getLocalExtension();
        }
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        IMMessageImpl m = (IMMessageImpl) message;
        MainThreadFuture<Void> future = new MainThreadFuture<>();
        FileAttachment attachment = m.attachment instanceof FileAttachment ? (FileAttachment) m.attachment : null;
        if (attachment == null || attachment.getUrl() == null) {
            future.fail(CODE_NO_FILE);
            return future;
        }
        String source = attachment.getUrl();
        String target = thumb ? attachment.getThumbPathForSave() : attachment.getPathForSave();
        setAttachStatus(m, AttachStatusEnum.transferring);
        IO.execute(() -> {
            boolean done = fetch(source, new File(target));
            NimSession.post(() -> {
                setAttachStatus(m, done ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
                if (done) {
                    future.succeed(null);
                } else {
                    future.fail(CODE_NO_FILE);
                }
            });
        });
        return future;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        MainThreadFuture<List<IMMessage>> future = new MainThreadFuture<>();
        // The direction and asc arguments are ignored: this stub always returns the messages older
        // than the anchor, oldest first, while the SDK can query newer messages and order the
        // result either way.
        future.succeed(LocalStore.current().history(anchor, limit));
        return future;
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        MessageJson.parser = parser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter messageFilter) {
        filter = messageFilter;
    }

    @Override
    public int getTotalUnreadCount() {
        return LocalStore.current().unreadTotal();
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chatting = account;
        if (account != null) {
            clearUnreadCount(account);
        }
    }

    @Override
    public RecentContact queryRecentContact(String account, SessionTypeEnum sessionType) {
        // The session type is ignored here and in setChattingAccount and deleteRecentContact2, so
        // a conversation is identified by the account alone, whereas the SDK identifies a session
        // by both.
        return LocalStore.current().contact(account);
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        MainThreadFuture<List<RecentContact>> future = new MainThreadFuture<>();
        future.succeed(LocalStore.current().contacts(limit));
        return future;
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        RecentContactImpl contact = LocalStore.current().removeContact(account);
        if (contact != null) {
            DELETED.fire(contact);
        }
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        RECEIVED.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        RECENT.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        STATUS.register(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        DELETED.register(observer, register);
    }

    /** A message from another account, handed over by the IM cloud on the main thread. */
    public static void receive(IMMessageImpl m) {
        IMMessageFilter messageFilter = filter;
        if (messageFilter != null && messageFilter.shouldIgnore(m)) {
            return;
        }
        boolean onScreen = m.sessionId.equals(chatting);
        store(m, !onScreen);
        RECEIVED.fire(Collections.singletonList(m));
        if (!onScreen) {
            NimNotifier.show(m);
        }
        if (NimSession.options != null && NimSession.options.preloadAttach && m.attachment instanceof FileAttachment) {
            new MsgServiceImpl().downloadAttachment(m, !(m.attachment instanceof AudioAttachment));
        }
    }

    /** Forgets every store, observer, filter and parser. */
    public static void reset() {
        LocalStore.clearAll();
        RECEIVED.clear();
        RECENT.clear();
        STATUS.clear();
        DELETED.clear();
        filter = null;
        chatting = null;
        MessageJson.parser = null;
    }

    private static void store(IMMessageImpl m, boolean countUnread) {
        RECENT.fire(Collections.singletonList(LocalStore.current().put(m, countUnread)));
    }

    private static void clearUnreadCount(String account) {
        RecentContactImpl contact = LocalStore.current().contact(account);
        if (contact != null && contact.unreadCount > 0) {
            contact.unreadCount = 0;
            RECENT.fire(Collections.singletonList(contact));
        }
    }

    private static void setAttachStatus(IMMessageImpl m, AttachStatusEnum status) {
        m.attachStatus = status;
        IMMessageImpl stored = LocalStore.current().find(m.uuid);
        if (stored != null) {
            stored.attachStatus = status;
        }
        STATUS.fire(stored != null ? stored : m);
    }

    private static boolean fetch(String source, File target) {
        target.getParentFile().mkdirs();
        try {
            // The source URI is opened as a file-system path, so this stub copies a file that is
            // already reachable on the device rather than downloading it over the network as the
            // SDK does.
            Files.copy(Paths.get(URI.create(source)), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}
