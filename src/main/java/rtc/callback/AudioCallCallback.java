/*
 * Handles the server's reply to a call-permission request made from the audio call screen, acting
 * through that screen's static helpers and the shared RtcEngineManager. The returned feature flags
 * decide whether the call continues, ends, or is rejected while the user is sent to a VIP or
 * diamond page. A reply with no data, or any error, hides the call panel, leaves the RTC channel
 * and rejects the call.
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
import com.quavarix.module_chat.rtc_features.ui.SocialContactAudioActivity;

import retrofit2.Response;

public class AudioCallCallback extends Callback<BasicResponse<FeatureFlags>> {
    public final SocialContactAudioActivity activity;

    public AudioCallCallback(SocialContactAudioActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<BasicResponse<FeatureFlags>> response) {
        super.onSuccess(response);
        // A reply with no data counts as a refusal. The early return keeps the flag checks below
        // from reading a null object.
        if (response.body().getData() == null) {
            SocialContactAudioActivity.callHideCallingPanel(activity);
            RtcEngineManager.getInstance().leaveChannel();
            SocialContactAudioActivity.rejectCallStatic(activity);
            return;
        }
        if (response.body().getData().silent) {
            SocialContactAudioActivity.endCallStatic(activity);
            RtcEngineManager.getInstance().leaveChannel();
        } else {
            SocialContactAudioActivity.callHideCallingPanel(activity);
            // When locked is set, the call is torn down and the diamond page opened only if
            // visible is false. If locked and visible are both set, the call keeps running with
            // the panel hidden.
            if (response.body().getData().locked) {
                if (!response.body().getData().visible) {
                    RtcEngineManager.getInstance().leaveChannel();
                    SocialContactAudioActivity.rejectCallStatic(activity);
                    SocialContactAudioActivity.openDiamondPageStatic(activity);
                }
            } else {
                ARouter.getInstance().build("/user/login/vip/activity").navigation(activity);
                // The VIP page has already been opened at this point. The call is also dropped
                // only when the request id is non-empty and contains "custom_call"; any other id
                // leaves the call running.
                if (!TextUtils.isEmpty(SocialContactAudioActivity.getRequestId(activity))) {
                    if (SocialContactAudioActivity.getRequestId(activity).contains("custom_call")) {
                        RtcEngineManager.getInstance().leaveChannel();
                        SocialContactAudioActivity.rejectCallStatic(activity);
                    }
                }

            }

        }
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // Every error ends the call. The timer is stopped and the channel name and time are logged
        // before the channel is left and the call rejected.
        SocialContactAudioActivity.callHideCallingPanel(activity);
        SocialContactAudioActivity.stopCallTimerStatic(activity);
        AppLog.log(SocialContactAudioActivity.class.getSimpleName(), "ApiChatImpl.allowCall,stopConsume", 88888, "channelName:" + SocialContactAudioActivity.getChannelName(activity) + "----time:" + System.currentTimeMillis());
        RtcEngineManager.getInstance().leaveChannel();
        SocialContactAudioActivity.rejectCallStatic(activity);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
