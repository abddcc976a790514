/*
 * Handles a broadcast whose action is "agora_notification_cancelled" by releasing the RTC engine
 * and rejecting the call invite described by the intent's extras.
 */
package com.quavarix.module_chat.rtc_features.rtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import app.call.rtc.RtcCallManager;
import rtc.core.RtcEngineManager;

public class RTCBroadcastReceiver extends BroadcastReceiver {

    public String requestId;
    public String channelId;
    public String fromAccountId;
    public String fromRaccid;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // All four extras are read into fields on every broadcast, before the action check.
        // cancelInvite reads them from these fields.
        requestId = intent.getStringExtra("invent_requestId");
        channelId = intent.getStringExtra("invent_channelId");
        fromAccountId = intent.getStringExtra("invent_fromAccountId");
        fromRaccid = intent.getStringExtra("invent_from_raccid");
        if (action.equals("agora_notification_cancelled")) {
            RtcEngineManager.getInstance().release();
            cancelInvite();
        }
    }

    private void cancelInvite() {
        RtcCallManager manager = RtcCallManager.getInstance();
        // Rejects only when request id, channel id and caller account are all non-empty.
        // fromRaccid may be empty or null and is passed along with a null callback.
        if (!TextUtils.isEmpty(requestId) && !TextUtils.isEmpty(channelId) && !TextUtils.isEmpty(fromAccountId)) {
            manager.rejectWithReason(new InviteParamBuilder(channelId, fromAccountId, requestId), fromRaccid, null);
        }
    }
}
