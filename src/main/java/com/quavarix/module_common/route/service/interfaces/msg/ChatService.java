/*
 * ARouter provider contract for chat. It covers setup and connection, opening chats and calls,
 * reading chat ids from intents, unread counts, building gift messages, and login with a
 * server-issued account and token.
 */
package com.quavarix.module_common.route.service.interfaces.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.net.callback.RequestCallback2;
import app.response.session.ArticleDetail;
import app.remote.model.UserProfile;

public interface ChatService extends IProvider {

    void launchCall(LifecycleOwner lifecycleOwner, Context context, UserProfile user, int sourceType);

    void openChat(String chatId, Context context);

    /**
     * initChat, startChat and restoreState are declared with an application context, while
     * openChat, handleIntent and launchCall take any Context.
     */
    void initChat(Context applicationContext);

    void startChat(Context applicationContext, String account, String tag,
                   String text, String sayHiId);

    void restoreState(Bundle extras, Context applicationContext);

    void handleIntent(Intent activityIntent, Context context);

    void connect();

    void disconnect();

    boolean isChatIntent(Intent intent);

    String getChatIdFromIntent(Intent intent);

    void clearUnread();

    int getUnreadCount();

    String buildGiftMessage(ArticleDetail articleDetail, String comment, Context context);

    // IM login with the account and token the server handed out
    void login(String account, String token, RequestCallback2 callback);

    String getCurrentChatId();
}
