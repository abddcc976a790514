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

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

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

    /** Screens of other areas that are not in this build yet: a plain screen stands in for each. */
    public static class VipStore extends Activity {
    }

    public static class DiamondStore extends Activity {
    }

    public static class Report extends Activity {
    }

    /** The class name of the screen the route opens (a stand-in for a screen not in this build). */
    public static String screen(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().getName();
        } catch (NoRouteFoundException e) {
            Class<?> standIn = path.contains("vip") ? VipStore.class : path.contains("diamond") ? DiamondStore.class : Report.class;
            ARouter.getInstance().addRouteGroup(routes -> routes.put(path, RouteMeta.build(RouteType.ACTIVITY, standIn, path, postcard.getGroup(), -1, Integer.MIN_VALUE)));
            return standIn.getName();
        }
    }

    /** The user has let the app record sound, use the camera and files. */
    public static void grantCallPermissions() {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the chat with peer (after a message from it) and taps the voice or video call button there. */
    public static Activity call(String account, String password, String peer, boolean video) throws ClassNotFoundException {
        grantCallPermissions();
        MainActivity main = openMessages(account, password);
        receiveText(peer, "Priya", account, "Call me");
        SocialContactActivity chat = (SocialContactActivity) openRow(list(main).binding.rvMsgList, 0);
        AppHost.tap(video ? chat.binding.videoLayout : chat.binding.audioLayout);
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
