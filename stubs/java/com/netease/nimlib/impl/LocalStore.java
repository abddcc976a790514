/* Stand-in for the NetEase NIM SDK (see NIMClient): the messages and conversations of one account on this device. */
package com.netease.nimlib.impl;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LocalStore {
    private static final Map<String, LocalStore> STORES = new HashMap<>();

    /** Each session's messages, oldest first. */
    private final Map<String, List<IMMessageImpl>> sessions = new HashMap<>();
    private final Map<String, RecentContactImpl> contacts = new HashMap<>();

    /** The store of the logged-in account. */
    static synchronized LocalStore current() {
        String account = NimSession.account;
        return STORES.computeIfAbsent(account == null ? "" : account, k -> new LocalStore());
    }

    static synchronized void clearAll() {
        STORES.clear();
    }

    /** Stores the message (replacing an older copy) and makes it its conversation's latest when it is. */
    synchronized RecentContactImpl put(IMMessageImpl message, boolean countUnread) {
        List<IMMessageImpl> list = sessions.computeIfAbsent(message.sessionId, k -> new ArrayList<>());
        list.removeIf(old -> old.uuid.equals(message.uuid));
        int at = list.size();
        while (at > 0 && list.get(at - 1).time > message.time) {
            at--;
        }
        list.add(at, message);
        RecentContactImpl contact = contacts.computeIfAbsent(message.sessionId, RecentContactImpl::new);
        contact.show(message);
        if (countUnread) {
            contact.unreadCount++;
        }
        return contact;
    }

    synchronized IMMessageImpl find(String uuid) {
        for (List<IMMessageImpl> list : sessions.values()) {
            for (IMMessageImpl message : list) {
                if (message.uuid.equals(uuid)) {
                    return message;
                }
            }
        }
        return null;
    }

    synchronized RecentContactImpl contact(String account) {
        return contacts.get(account);
    }

    synchronized RecentContactImpl removeContact(String account) {
        return contacts.remove(account);
    }

    /** Newest first. */
    synchronized List<RecentContact> contacts(int limit) {
        List<RecentContact> list = new ArrayList<>(contacts.values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return new ArrayList<>(list.subList(0, Math.min(limit, list.size())));
    }

    synchronized int unreadTotal() {
        int total = 0;
        for (RecentContactImpl contact : contacts.values()) {
            total += contact.unreadCount;
        }
        return total;
    }

    /** Up to limit messages before the anchor, oldest first. */
    synchronized List<IMMessage> history(IMMessage anchor, int limit) {
        List<IMMessageImpl> list = sessions.getOrDefault(anchor.getSessionId(), Collections.emptyList());
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).uuid.equals(anchor.getUuid())) {
                index = i;
            }
        }
        int to = index >= 0 ? index : countUntil(list, anchor.getTime());
        int from = Math.max(0, to - limit);
        return new ArrayList<>(list.subList(from, Math.max(from, to)));
    }

    /** The number of messages not newer than time. */
    private static int countUntil(List<IMMessageImpl> list, long time) {
        int n = 0;
        while (n < list.size() && list.get(n).time <= time) {
            n++;
        }
        return n;
    }
}
