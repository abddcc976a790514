/* Stand-in for the NetEase NIM SDK (see NIMClient): reads the IM cloud's FCM pushes (see MixPushService). */
package com.netease.nimlib.impl;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.mixpush.MixPushService;

import org.json.JSONException;
import org.json.JSONObject;

public class MixPushServiceImpl implements MixPushService {
    /** The extra that marks a push of the IM cloud. */
    public static final String EXTRA_MARK = "nim";

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_MARK);
    }

    @Override
    public String parseFCMPayload(Intent intent) {
        if (!isFCMIntent(intent)) {
            return null;
        }
        Bundle extras = intent.getExtras();
        JSONObject payload = new JSONObject();
        try {
            for (String key : extras.keySet()) {
                boolean fcm = key.equals(EXTRA_MARK) || key.equals("from") || key.equals("collapse_key")
                        || key.startsWith("google.") || key.startsWith("gcm.");
                if (!fcm) {
                    payload.put(key, String.valueOf(extras.get(key)));
                }
            }
        } catch (JSONException e) {
            return null;
        }
        return payload.toString();
    }
}
