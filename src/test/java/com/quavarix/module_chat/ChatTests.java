package com.quavarix.module_chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.quavarix.module_base.AppHost;
import com.quavarix.module_base.MyApplication;
import com.quavarix.module_chat.activity.SocialContactActivity;
import com.quavarix.module_chat.fragment.MessageListFragment;
import com.quavarix.module_main.R;
import com.quavarix.module_main.activity.MainActivity;
import com.quavarix.module_main.activity.SplashActivity;
import com.quavarix.module_user.UserSeed;

import org.robolectric.Robolectric;

import java.time.Duration;

/** The signed-in app as the chat tests reach it, and what other accounts send it through the IM cloud. */
public final class ChatTests {
    private ChatTests() {
    }

    /** Signs the seed account in, starts the app from its launcher and opens the messages tab. */
    public static MainActivity openMessages(String account, String password) throws ClassNotFoundException {
        UserSeed.signIn(account, password);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = (MainActivity) AppHost.open(AppHost.nextStarted());
        main.binding.navigation.setSelectedItemId(R.id.main_tab_message);
        AppHost.settle();
        return main;
    }

    public static MessageListFragment list(MainActivity main) {
        return (MessageListFragment) main.getSupportFragmentManager().findFragmentByTag("/chat/list/fragment");
    }

    /** A text from account (named nick) to the signed-in account. */
    public static void receiveText(String account, String nick, String to, String text) {
        receive(account, nick, MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text));
    }

    /** A custom message from account to the signed-in account. */
    public static void receive(String account, String nick, String to, MsgAttachment attachment) {
        receive(account, nick, MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, attachment));
    }

    public static void receive(String account, String nick, IMMessage message) {
        NimCloud.sendMessage(account, nick, message);
        AppHost.settle();
    }

    /** The user has let the app record sound, use the camera and files. */
    public static void grantCallPermissions() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs in, lets Priya (10000002) send the text and opens her chat from the message list. */
    public static SocialContactActivity openChat(String account, String password, String text) throws ClassNotFoundException {
        MainActivity main = openMessages(account, password);
        receiveText("10000002", "Priya", account, text);
        return (SocialContactActivity) openRow(list(main).binding.rvMsgList, 0);
    }

    /** Opens the chat with Priya (after a message from her) and taps the voice call button there. */
    public static Activity call(String account, String password) throws ClassNotFoundException {
        grantCallPermissions();
        SocialContactActivity chat = openChat(account, password, "Call me");
        AppHost.tap(chat.binding.audioLayout);
        return AppHost.open(AppHost.nextStarted());
    }

    /** Lets a frame pass, so that views shown since are laid out. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the list's row at position and opens the screen that starts. */
    public static Activity openRow(RecyclerView list, int position) throws ClassNotFoundException {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.performClick();
        Intent next = AppHost.nextStarted();
        return AppHost.open(next);
    }
}
