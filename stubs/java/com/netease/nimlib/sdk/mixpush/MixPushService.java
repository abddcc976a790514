/*
 * Stand-in for the NetEase NIM SDK (see NIMClient): reads an FCM push that the IM cloud sent. Tapping such
 * a push starts the launcher with the push's data as extras: the marker "nim" plus the message's push
 * payload, one extra per key.
 */
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    boolean isFCMIntent(Intent intent);

    /** The push payload as a JSON object text, or null when the intent is no IM push. */
    String parseFCMPayload(Intent intent);
}
