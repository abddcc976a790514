/*
 * Builds the options for the NIM SDK and initialises it, covering the storage root, the status-bar
 * notification look, message summary text for notifications, the push config and the app key.
 * initSdk is the entry point; it calls configStatusBar and buildMixPushConfig while filling
 * SDKOptions, then passes everything to NIMClient.init. buildLoginInfo stands apart, building
 * credentials from the current user's stored values, and init does not use it. getStoragePath
 * falls back from the app's external cache to a package-named folder on external storage.
 */
package app.chat.notify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.core.base.util.ScreenUtils;
import app.config.AppConstants;
import app.browser.UserManager;
import app.chat.R;

import java.io.IOException;
import app.chat.util.RouteLookup;

public class NimSdkInit {
    /**
     * Prefers the canonical path of the external cache directory; if that directory is absent or
     * resolving it throws IOException, the path becomes external storage plus "/" plus the package
     * name.
     */
    public static String getStoragePath(Context context) {
        String dir = null;
        try {
            if (context.getExternalCacheDir() != null) {
                dir = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(dir)) {
            dir = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }
        return dir;
    }

    /**
     * The context argument is not used; the key always comes from AppConstants.
     */
    public static String getAppKey(Context context) {
        return AppConstants.apiKey;
    }

    /**
     * Uses the current user's getCity() value as the account id and getSignature() as the token;
     * returns null unless both are non-empty.
     */
    public static LoginInfo buildLoginInfo() {
        String accountId = UserManager.getInstance().getCurrentUser().getCity();
        String token = UserManager.getInstance().getCurrentUser().getSignature();
        if (!TextUtils.isEmpty(accountId) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(accountId, token);
        }
        return null;
    }

    public static void initSdk(Context context) {
        SDKOptions options = new SDKOptions();

        configStatusBar(options);

        // SDK data is kept in a fixed subfolder under the path from getStoragePath.
        options.sdkStorageRootPath = getStoragePath(context) + "/flipped";

        options.preloadAttach = true;

        // The thumbnail size is 0.515625 of the screen width, truncated to an int; for a screen
        // 1080 px wide that is 556 px.
        options.thumbnailSize = (int) (ScreenUtils.getScreenWidth(context) * 0.515625);

        // Notification text for each message comes from ChatMessageHelper's summary of its type,
        // attachment and content; the ticker is null and the revoke tip is empty.
        options.messageNotifierCustomization = new MessageNotifierCustomization() {
            @Override
            public String makeNotifyContent(String sessionId, IMMessage message) {
                if (context != null) {
                    return ChatMessageHelper.getMessageSummary(message.getMsgType(), message.getAttachment(), message.getContent());
                }
                return "";
            }

            @Override
            public String makeTicker(String sessionId, IMMessage message) {
                return null;
            }

            @Override
            public String makeRevokeMsgTip(String sessionId, IMMessage message) {
                return "";
            }
        };

        options.sessionReadAck = true;

        options.animatedImageThumbnailEnabled = true;

        options.asyncInitSDK = true;

        options.reducedIM = false;

        options.checkManifestConfig = false;

        options.enableTeamMsgAck = true;

        options.shouldConsiderRevokedMessageUnreadCount = true;

        options.mixPushConfig = buildMixPushConfig();

        options.loginCustomTag = "flipped_login_custom";

        options.useXLog = false;

        options.notifyStickTopSession = true;

        options.disableAwake = true;

        options.appKey = getAppKey(context);

        // Null is passed in place of login info, so buildLoginInfo's credentials play no part in
        // init.
        NIMClient.init(context, null, options);

    }

    /**
     * The notification entrance is set only if the splash route and its destination resolve; the
     * cast expects that destination to be an Activity subclass.
     */
    public static void configStatusBar(SDKOptions options) {
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
        RouteMeta launcherMeta = RouteLookup.find("/main/splash/activity");
        if (launcherMeta != null && launcherMeta.getDestination() != null)
            statusBarNotificationConfig.notificationEntrance = (Class<? extends Activity>) launcherMeta.getDestination();
        statusBarNotificationConfig.notificationSmallIconId = R.drawable.common_icon_logo;
        statusBarNotificationConfig.notificationColor = Color.WHITE;
        statusBarNotificationConfig.notificationFoldStyle = NotificationFoldStyle.EXPAND;
        statusBarNotificationConfig.downTimeEnableNotification = true;
        // The LED blinks green, 1000 ms on and 1500 ms off.
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        statusBarNotificationConfig.ledOnMs = 1000;
        statusBarNotificationConfig.ledOffMs = 1500;
        statusBarNotificationConfig.showBadge = true;
        statusBarNotificationConfig.notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
        options.statusBarNotificationConfig = statusBarNotificationConfig;
    }


    /**
     * Only the FCM certificate name is set; every other push field keeps its default.
     */
    public static MixPushConfig buildMixPushConfig() {
        MixPushConfig config = new MixPushConfig();
        config.fcmCertificateName = "flipped_fcm";
        return config;
    }

}
