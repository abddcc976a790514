/*
 * Pairs a recent conversation from the messaging SDK with the user profile shown alongside it.
 */
package app.chat.model;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.remote.model.UserProfile;

public class ConversationItem {
    public RecentContact contact;
    public UserProfile userInfo;

    public ConversationItem(RecentContact contact, UserProfile userInfo) {
        this.contact = contact;
        this.userInfo = userInfo;
    }
}
