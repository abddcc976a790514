/*
 * Handles the server's reply to a call-permission request made from the video call screen, acting
 * through SocialContactVideoActivity's static helpers and RtcEngineManager. The returned feature
 * flags decide whether the call goes on, ends, or is rejected while the user is routed to a
 * recharge or VIP page. A reply with no data, or any error, leaves the channel and rejects the
 * call.
 */
package rtc.callback;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.response.BasicResponse;
import app.response.profile.FeatureFlags;
import com.social.app.log.AppLog;
import app.core.common.callback.Callback;
import rtc.core.RtcEngineManager;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;

import retrofit2.Response;

public class VideoCallCallback extends Callback<BasicResponse<FeatureFlags>> {
    public final SocialContactVideoActivity activity;

    public VideoCallCallback(SocialContactVideoActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BasicResponse<FeatureFlags>> response) {
        super.onSuccess(response);
        // A null payload changes no buttons or panels here; it only leaves the channel and rejects
        // the call. The return keeps the flag reads below off a null object.
        if (response.body().getData() == null) {
            RtcEngineManager.getInstance().leaveChannel();
            SocialContactVideoActivity.rejectCall(activity);
            return;
        }
        if (response.body().getData().silent) {
            SocialContactVideoActivity.inviteAction(activity);
            RtcEngineManager.getInstance().leaveChannel();
        } else {
            SocialContactVideoActivity.hideGiftButton(activity);
            // Locked with visible false tears the call down and opens the recharge page. Locked
            // with visible true does nothing beyond hiding the gift button.
            if (response.body().getData().locked) {
                if (!response.body().getData().visible) {
                    RtcEngineManager.getInstance().leaveChannel();
                    SocialContactVideoActivity.rejectCall(activity);
                    SocialContactVideoActivity.openRecharge(activity);
                }
            } else {
                ARouter.getInstance().build("/user/login/vip/activity").navigation(activity);
                // The VIP route is opened first. The call itself is dropped only when the request
                // id is non-empty and contains "custom_call".
                if (!TextUtils.isEmpty(SocialContactVideoActivity.getRequestId(activity))) {
                    if (SocialContactVideoActivity.getRequestId(activity).contains("custom_call")) {
                        RtcEngineManager.getInstance().leaveChannel();
                        SocialContactVideoActivity.rejectCall(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // On error, requestBase and stopConsume run first. Next a line with the channel name and
        // current time is logged, and then the channel is left and the call rejected.
        SocialContactVideoActivity.requestBase(activity);
        SocialContactVideoActivity.stopConsume(activity);
        AppLog.log(SocialContactVideoActivity.class.getSimpleName(), "ApiChatImpl.allowCall,stopConsume", 99999, "channelName:" + SocialContactVideoActivity.getChannelName(activity) + "----time:" + System.currentTimeMillis());
        RtcEngineManager.getInstance().leaveChannel();
        SocialContactVideoActivity.rejectCall(activity);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
