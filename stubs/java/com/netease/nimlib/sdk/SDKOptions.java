/* Stand-in for the NetEase NIM SDK (see NIMClient): the options handed to NIMClient.init. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;

public class SDKOptions {
    /** Folder under which received attachments are saved. */
    public String sdkStorageRootPath;
    /** Download received audio files and picture/video thumbnails as they arrive. */
    public boolean preloadAttach;
    public int thumbnailSize;
    /** Texts of the status-bar notifications the SDK posts. */
    public MessageNotifierCustomization messageNotifierCustomization;
    public boolean sessionReadAck;
    public boolean animatedImageThumbnailEnabled;
    public boolean asyncInitSDK;
    public boolean reducedIM;
    public boolean checkManifestConfig;
    public boolean enableTeamMsgAck;
    public boolean shouldConsiderRevokedMessageUnreadCount;
    public MixPushConfig mixPushConfig;
    public String loginCustomTag;
    public boolean useXLog;
    public boolean notifyStickTopSession;
    public boolean disableAwake;
    public String appKey;
    /** How the SDK posts a status-bar notification for a received message (null: it posts none). */
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
