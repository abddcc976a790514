/* Stand-in for the NetEase NIM SDK (see NIMClient): the push-channel settings (FCM certificate name). */
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String fcmCertificateName;
}
