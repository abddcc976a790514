/*
 * Adapts incoming IM messages to the app. A filter registered with the SDK handles some messages
 * itself and tells the SDK to drop them: action notices, analytics events, repeated gift requests,
 * call signals, and messages rewritten to another sender. A summary function turns a message type
 * and attachment into the one line shown in notifications and banners. A locale receiver keeps the
 * SDK's status-bar strings in the current language, set once at registration and again on each
 * locale change.
 */
package app.chat.notify;

import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.quavarix.module_base.MyApplication;

import app.chat.R;
import app.chat.attachment.ActionAttachment;
import app.chat.attachment.AnalyticsAttachment;
import app.chat.attachment.CallAttachment;
import app.chat.attachment.GiftAttachment;
import app.chat.attachment.ImageAttachment;
import app.chat.attachment.RequestGiftAttachment;
import app.chat.attachment.StrategyAttachment;
import app.chat.attachment.SystemAttachment;
import app.chat.attachment.TextAttachment;
import app.chat.attachment.UnlockPicAttachment;
import app.chat.attachment.VideoCallAttachment;
import app.analytics.AnalyticsTracker;
import app.auth.VipStatusRefreshEvent;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageHelper {

    /**
     * Held in a static field so the same receiver object stays registered for the life of the
     * process; it acts only on the locale-changed action.
     */
    public static final BroadcastReceiver localeChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                onLocaleChanged(context);
            }
        }
    };

    public static void onLocaleChanged(Context context) {
        updateStatusBarStrings(context);
    }


    /**
     * Each call returns true to have the SDK ignore the message and false to let it through
     * unchanged. The analytics branch always returns, while the action and gift branches fall
     * through to the later checks when their conditions fail.
     */
    public static void registerMessageFilter() {
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                MsgAttachment msgAttachment = message.getAttachment();
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                if (msgAttachment != null) {
                    if (msgAttachment instanceof ActionAttachment) {
                        // Action "2" is handed to MessageNotifier.loadAvatarAndNotify and the
                        // message itself is then ignored; any other action falls through.
                        if ("2".equals(((ActionAttachment) message.getAttachment()).getAction())) {
                            MessageNotifier.getInstance().loadAvatarAndNotify(message);
                            return true;
                        }
                    } else if (msgAttachment instanceof RequestGiftAttachment) {
                        Map<String, Object> extension = message.getRemoteExtension();
                        if (extension != null && extension.containsKey("fromType")) {
                            // A fromType of "2", compared without case, drops the gift request;
                            // other values, or no fromType at all, fall through to the checks
                            // below.
                            boolean isRepeating = "2".equalsIgnoreCase((String) extension.get("fromType"));
                            if (isRepeating) {
                                return true;
                            }
                        }
                    } else if (msgAttachment instanceof AnalyticsAttachment) {
                        try {
                            AnalyticsAttachment analyticsAttachment = (AnalyticsAttachment) msgAttachment;
                            AnalyticsTracker.getInstance().trackWithParams(analyticsAttachment.getName(), analyticsAttachment.getParams(), analyticsAttachment.isToServer(), analyticsAttachment.isToFirebase());
                            EventBus.getDefault().post(new VipStatusRefreshEvent());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returned outside the try, so an analytics attachment is ignored even
                        // when tracking or the event post throws.
                        return true;
                    }
                }
                String intercept = MessageBuilder.convertMessageToJson(message);
                if (msgAttachment != null && msgAttachment instanceof NetCallAttachment) {
                    //过滤音视频消息
                    if (remoteExtension == null || !remoteExtension.containsKey("rAccId")) {
                        return true;
                    }
                }
                // A plain substring test, so any occurrence of the text passes. The parsed checks
                // below confirm that the nested JSON under key "15" really has a non-empty rAccId,
                // and otherwise the method returns false.
                if (intercept.contains("rAccId")) {
                    try {
                        JSONObject unparse = new JSONObject(intercept);
                        String s_15 = unparse.optString("15");
                        if (!TextUtils.isEmpty(s_15)) {
                            JSONObject jsonObject = new JSONObject(s_15);
                            String rAccId = jsonObject.optString("rAccId");
                            if (!TextUtils.isEmpty(rAccId)) {
                                // The message is re-addressed to rAccId: the sender is set on the
                                // object, the values under "1" and "2" are set, and "sId" inside
                                // the JSON under "16" is replaced. For example, with rAccId "u42"
                                // all of these become "u42", a new message built from the edited
                                // JSON is stored through insertLocalMessage with "u42" as its
                                // second argument, and the original is ignored.
                                message.setFromAccount(rAccId);
                                unparse.put("1", rAccId);
                                unparse.put("2", rAccId);
                                String s_16 = unparse.optString("16");
                                if (!TextUtils.isEmpty(s_16)) {
                                    JSONObject object = new JSONObject(s_16);
                                    object.put("sId", rAccId);
                                    unparse.put("16", object.toString());
                                }
                                IMMessage imMessage = MessageBuilder.createFromJson(unparse.toString());
                                NIMClient.getService(MsgService.class).insertLocalMessage(imMessage, rAccId);
                                return true;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                return false;
            }
        });
    }

    /*获取消息应该原始展示的内容*/
    public static String getMessageSummary(MsgTypeEnum msgType, MsgAttachment attachment, String s) {
        // Built-in types are matched first by msgType, and only types outside those listed reach
        // the attachment checks. Text and tip return the content s unchanged, and notification
        // returns an empty string.
        Context context = MyApplication.getContext();
        if (msgType == MsgTypeEnum.text || msgType == MsgTypeEnum.tip) {
            return s;
        } else if (msgType == MsgTypeEnum.image) {
            return context.getResources().getString(R.string.pictureMSG);
        } else if (msgType == MsgTypeEnum.video) {
            return context.getResources().getString(R.string.videoMSG);
        } else if (msgType == MsgTypeEnum.audio) {
            return context.getResources().getString(R.string.audioMSG);
        } else if (msgType == MsgTypeEnum.notification) {
            return "";
        } else {
            // Looked up before the instanceof chain and returned when nothing matches, including a
            // null attachment, since instanceof is false for null.
            String unknownMSG = context.getString(R.string.unknownMSG);
            if (attachment instanceof TextAttachment) {
                return ((TextAttachment) attachment).getText();
            } else if (attachment instanceof SystemAttachment) {
                return ((SystemAttachment) attachment).getText();
            } else if (attachment instanceof GiftAttachment) {
                return context.getString(R.string.giftMSG);
            } else if (attachment instanceof CallAttachment) {
                int center_type = ((CallAttachment) attachment).getCallType();
                // Call type 1 gives the voice label; every other value, such as 2, gives the video
                // label.
                if (center_type == 1) {
                    return context.getString(R.string.voice_chatMSG);
                }
                return context.getString(R.string.video_chatMSG);
            } else if (attachment instanceof ImageAttachment) {
                return context.getString(R.string.pictureMSG);
            } else if (attachment instanceof NetCallAttachment) {
                // Compared with the audio channel value; any other channel type is summarised as a
                // video chat.
                if (((NetCallAttachment) attachment).getType() == ChannelType.AUDIO.getValue()) {
                    return context.getString(R.string.voice_chatMSG);
                }
                return context.getString(R.string.video_chatMSG);
            } else if (attachment instanceof RequestGiftAttachment) {
                return context.getString(R.string.msg_requestGift);
            } else if (attachment instanceof StrategyAttachment) {
                return context.getString(R.string.mapStrategy);
            } else if (attachment instanceof UnlockPicAttachment) {
                return context.getString(R.string.message_unlock_pic_success);
            } else if (attachment instanceof VideoCallAttachment) {
                return context.getString(R.string.video_chatMSG);
            } else {
                return unknownMSG;
            }
        }
    }


    /**
     * Sets the strings once before registering, because the receiver fires only on a later locale
     * change.
     */
    public static void registerLocaleReceiver(Context context) {
        updateStatusBarStrings(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        context.registerReceiver(localeChangedReceiver, filter);
    }

    public static void updateStatusBarStrings(Context context) {
        // Starts from a fresh NimStrings, so any status-bar field not assigned here keeps that
        // object's default text; the whole set goes to the SDK in one updateStrings call.
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = context.getString(R.string.multi_msg_incoming);
        strings.status_bar_image_message = context.getString(R.string.image_msg);
        strings.status_bar_audio_message = context.getString(R.string.audio_msg);
        strings.status_bar_custom_message = context.getString(R.string.custom_msg);
        strings.status_bar_file_message = context.getString(R.string.file_msg);
        strings.status_bar_location_message = context.getString(R.string.location_msg);
        strings.status_bar_notification_message = context.getString(R.string.notification_msg);
        strings.status_bar_ticker_text = context.getString(R.string.ticker_text);
        strings.status_bar_unsupported_message = context.getString(R.string.unsupported_msg);
        strings.status_bar_video_message = context.getString(R.string.video_msg);
        strings.status_bar_hidden_message_content = context.getString(R.string.hidden_msg_content);
        NIMClient.updateStrings(strings);
    }
}
