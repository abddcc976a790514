/*
 * Maps each chat message to one of the integer view-type codes declared here, choosing by NIM
 * message type, direction and, for custom messages, the attachment class. Text, image, call, audio
 * and location get separate incoming and outgoing codes; most other custom attachments get one
 * code for both directions. Anything not matched returns TYPE_DEFAULT.
 */
package app.chat.notify;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.attachment.CardAttachment;
import app.chat.attachment.RedPacketAttachment;
import app.chat.attachment.CoverCallAttachment;
import app.chat.attachment.FakeVideoAttachment;
import app.chat.attachment.LocationAttachment;
import app.chat.attachment.NotifyAttachment;
import app.chat.attachment.StickerAttachment;
import app.chat.attachment.SystemAttachment;
import app.chat.attachment.TipAttachment;
import app.browser.UserManager;

import java.util.Map;

/**
 * 不要乱动
 *
 */
public class MessageTypeCodes {
    /**
     * Codes run from 100 to 119 and must stay distinct, since each one selects a different view.
     */
    public static final int TYPE_DEFAULT = 100;    //默认

    public static final int TYPE_TEXT_IN = 101;    //文本
    public static final int TYPE_TEXT_OUT = 102;   //

    public static final int TYPE_CUSTOM_103 = 103;    //自定义通知
    public static final int TYPE_CUSTOM_104 = 104;    //红包信息

    public static final int TYPE_IMAGE_IN = 105;     //图片消息
    public static final int TYPE_IMAGE_OUT = 106;

    public static final int TYPE_CALL_IN = 107;   //音视频消息
    public static final int TYPE_CALL_OUT = 108;
    public static final int TYPE_CUSTOM_109 = 109;    //视频来电

    public static final int TYPE_AUDIO_IN = 110;       //收到的语音消息
    public static final int TYPE_AUDIO_OUT = 111;       //发出的语音消息

    public static final int TYPE_CUSTOM_112 = 112;      //定位消息
    public static final int TYPE_CUSTOM_113 = 113;

    public static final int TYPE_CUSTOM_114 = 114;     //表情 收发
    public static final int TYPE_CUSTOM_115 = 115;   //名片消息 收发

    public static final int TYPE_VIDEO_IN = 116;   //短视频消息
    public static final int TYPE_CUSTOM_117 = 117;
    public static final int TYPE_CUSTOM_118 = 118;
    public static final int TYPE_CUSTOM_119 = 119;     //封面视频  通知

    /**
     * Text, image and audio split by direction. Video has only an incoming code, so outgoing video
     * falls back to TYPE_DEFAULT.
     */
    public static int getMessageViewType(IMMessage item) {

        int type = TYPE_DEFAULT;
        int msgType = item.getMsgType().getValue();
        if(msgType == MsgTypeEnum.text.getValue()){
            type = item.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? TYPE_TEXT_IN : TYPE_TEXT_OUT;
        }else if(msgType == MsgTypeEnum.image.getValue()){
            type = item.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? TYPE_IMAGE_IN : TYPE_IMAGE_OUT;
        }else if(msgType == MsgTypeEnum.nrtc_netcall.getValue()){
            // Call messages check the remote extension first. With current user id 7, fromUser 7
            // returns TYPE_CALL_OUT, and otherwise toUser 7 returns TYPE_CALL_IN.
            Map<String, Object> map = item.getRemoteExtension();
            if(map != null && map.containsKey("fromUser") && map.get("fromUser") != null && map.containsKey("toUser")  && map.get("toUser") != null){
                // Both values must be Integer objects; the cast throws ClassCastException for a
                // Long or any other boxed type.
                int fromUser = (int)map.get("fromUser");
                int toUser = (int)map.get("toUser");
                int account = UserManager.getInstance().getUserId();
                if(fromUser == account){
                    return TYPE_CALL_OUT;
                }else if(toUser == account){
                    return TYPE_CALL_IN;
                }
            }
            // If the extension is missing or names neither side as the current user, the message
            // direction decides.
            type = item.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? TYPE_CALL_IN : TYPE_CALL_OUT;
        }else if(msgType == MsgTypeEnum.audio.getValue()){
            type = item.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? TYPE_AUDIO_IN : TYPE_AUDIO_OUT;
        }else if(msgType == MsgTypeEnum.video.getValue()){

            type = item.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? TYPE_VIDEO_IN : TYPE_DEFAULT;
        }else if(msgType == MsgTypeEnum.custom.getValue()){

            MsgAttachment attachment = item.getAttachment();
            // The first matching attachment class wins; a custom attachment of any other class
            // keeps TYPE_DEFAULT.
            if(attachment instanceof SystemAttachment){
                type = TYPE_CUSTOM_103;
            }else if(attachment instanceof RedPacketAttachment){
                type = TYPE_CUSTOM_104;
            }else if(attachment instanceof FakeVideoAttachment){
                type = TYPE_CUSTOM_109;
            }else if(attachment instanceof LocationAttachment){
                 // Location is the only custom attachment split by direction.
                 type = item.getDirect().getValue() == MsgDirectionEnum.In.getValue() ? TYPE_CUSTOM_112 : TYPE_CUSTOM_113;
            }else if(attachment instanceof StickerAttachment){
                type = TYPE_CUSTOM_114;
            }else if(attachment instanceof CardAttachment){
                type = TYPE_CUSTOM_115;
            }else if(attachment instanceof NotifyAttachment){
                type = TYPE_CUSTOM_117;
            }else if(attachment instanceof TipAttachment){
                 type = TYPE_CUSTOM_118;
            }else if(attachment instanceof CoverCallAttachment){
                type = TYPE_CUSTOM_119;
            }
        }
        return type;
    }
}
