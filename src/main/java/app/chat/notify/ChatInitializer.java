/*
 * Starts the chat layer once per app launch. init sets up the IM SDK in every process. Only in the
 * main process does it wire message filtering, custom attachment parsing, floating windows, the
 * notifiers, call handling and tracking. It then registers the notifier singletons as activity
 * lifecycle callbacks so they can follow foreground and background changes.
 */
package app.chat.notify;

import android.app.Application;
import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;

import app.chat.attachment.CustomAttachmentParser;
import app.chat.rtc.core.RtcManager;
import app.chat.util.ChatTracker;
import app.adid.AdIdHolder;
import com.lzf.easyfloat.EasyFloat;

public class ChatInitializer {

    public static ChatInitializer instance;

    public Context context = null;

    /**
     * Lazily creates the one shared instance; the second null check inside the lock stops two
     * racing threads from each creating one.
     */
    public static ChatInitializer getInstance() {
        if (instance == null) {
            synchronized (ChatInitializer.class) {
                if (instance == null) {
                    instance = new ChatInitializer();
                }
            }
        }
        return instance;
    }

    public void init(Application context) {
        this.context = context;
        // Runs before the main-process check, so every process of the app initialises the SDK,
        // while everything below is skipped outside the main process.
        NimSdkInit.initSdk(context);
        if (NIMUtil.isMainProcess(context)) {
            ContextHolder.getInstance().setContext(context);
            AdIdHolder.init();
            // 注册通知消息过滤器
            NIMClient.toggleNotification(false);
            ChatMessageHelper.registerMessageFilter();
            ChatMessageHelper.registerLocaleReceiver(context);
            //注册解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachmentParser());
            EasyFloat.init(context, false);
            //注册通知消息
            MessageNotifier.getInstance().init(context);
            MsgNotifier.getInstance().start();
            //前台切换
            context.registerActivityLifecycleCallbacks(MsgNotifier.getInstance());
            context.registerActivityLifecycleCallbacks(RtcManager.getInstance());
            RtcManager.getInstance().init(context);
            CallNotificationHelper.getInstance().init(context);
            context.registerActivityLifecycleCallbacks(CallNotificationHelper.getInstance());
            ChatTracker.getInstance().init(context);
        }
    }
}
