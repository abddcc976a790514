/*
 * Starts an outgoing audio or video call after asking the server whether the user may place it.
 * startCall sends the target's phone number and a message type through ChatRepository. On a usable
 * reply it either hands off to launchCall, which fills a CallParams and opens the audio or video
 * call screen, or sends the user to the diamond or VIP page instead. Network errors and replies
 * with no data show only a retry toast.
 */
package rtc.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import app.api.model.session.SessionTokenBody;
import app.response.BasicResponse;
import app.response.profile.FeatureFlags;
import app.remote.model.UserProfile;
import app.core.common.callback.Callback;
import app.core.base.ui.toast.ToastUtils;
import chat.api.ChatRepository;
import chat.config.R2;
import app.chat.model.CallParams;
import com.quavarix.module_chat.rtc_features.ui.SocialContactAudioActivity;
import com.quavarix.module_chat.rtc_features.ui.SocialContactVideoActivity;

import retrofit2.Response;

public class CallLauncher {

    /**
     * These are the calling modes that startCall and launchCallActivity accept. Any other value
     * produces no message type and opens no screen.
     */
    public static final int VIDEO_CALL = 1;
    public static final int VOICE_CALL = 2;

    public static void startCall(final LifecycleOwner lifecycleOwner, final Context context, final UserProfile user, final int callingMode) {
        String messageType = null;
        // For an unknown mode, messageType stays null and the request is still sent with it.
        switch (callingMode) {
            case VIDEO_CALL:
                messageType = "videoChat";
                break;
            case VOICE_CALL:
                messageType = "voiceChat";
                break;
            default:
                break;
        }
        ChatRepository.queryMessage(lifecycleOwner, new SessionTokenBody(user.getPhone(), messageType), new Callback<BasicResponse<FeatureFlags>>(context) {
            @Override
            public void onSuccess(Response<BasicResponse<FeatureFlags>> result) {
                super.onSuccess(result);
                if (result.body().getData() == null) {
                    ToastUtils.showToast(R2.net_error_click_again);
                    return;
                }
                String label = null;
                long timestamp = 0;
                String trait = null;
                // trait, label and timestamp are filled only when the server returns a non-empty
                // label. Otherwise they stay null, null and 0, and launchCallActivity then falls
                // back to the phone number and the user id.
                if (!TextUtils.isEmpty(result.body().getData().label)) {
                    trait = user.getPhone();
                    label = result.body().getData().label;
                    timestamp = result.body().getData().timestamp;
                }
                if (result.body().getData().silent) {
                    launchCall(context, callingMode, user, trait, label, timestamp);
                } else {
                    // When silent is not set: locked with visible false opens the diamond page,
                    // locked with visible true does nothing, and not locked opens the VIP page.
                    if (result.body().getData().locked) {
                        if (!result.body().getData().visible) {
                            ARouter.getInstance().
                                    build("/user/login/diamond/activity").navigation(context);
                        }
                    } else {
                        ARouter.getInstance().build("/user/login/vip/activity").navigation(context);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                ToastUtils.showToast(R2.net_error_click_again);
            }
        });

    }

    public static void launchCallActivity(Context context, int callingMode, UserProfile user, String trait, String label, long timestamp) {
        final CallParams params = new CallParams();
        params.accountId = user.getPhone();
        params.name = user.getName();
        params.province = user.getProvince();
        params.remark = user.getRemark();

        // The long is narrowed to int, keeping only its low 32 bits, so a timestamp of 4294967297
        // (2^32 + 1) becomes 1. A zero timestamp falls back to the user id, narrowed the same way.
        if (timestamp != 0) {
            params.extraInfo = (int) timestamp;
        } else {
            params.extraInfo = (int) user.getUserId();
        }
        params.raccId = trait;
        // This replaces the accountId set from the phone above: it becomes the server label when a
        // trait exists, and the phone otherwise.
        if (!TextUtils.isEmpty(trait)) {
            params.accountId = label;
        } else {
            params.accountId = user.getPhone();
        }
        // For a mode other than VOICE_CALL or VIDEO_CALL, the params are built but no screen is
        // opened.
        if (callingMode == VOICE_CALL) { // 音频呼叫
            SocialContactAudioActivity.launch(context, params);
        } else if (callingMode == VIDEO_CALL) { // 视频呼叫
            SocialContactVideoActivity.launch(context, params);
        }
    }

    /**
     * Passes straight through to launchCallActivity; startCall uses it when the reply's silent
     * flag is set.
     */
    public static void launchCall(Context context, int callingMode, UserProfile user, String trait, String label, long timestamp) {
        launchCallActivity(context, callingMode, user, trait, label, timestamp);
    }
}
