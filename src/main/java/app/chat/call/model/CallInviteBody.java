/*
 * Gson body of a call invite; CallNotifier parses it from an invite's custom info and reads
 * channelName and rAccId from it.
 */
package app.chat.call.model;

import com.google.gson.annotations.SerializedName;

/**
 * The class has no no-argument constructor, so Gson creates parsed instances without running
 * constructors or field initializers, and rtcType is 0, not 1, when callRtcType is absent from the
 * JSON.
 */
public class CallInviteBody {
    @SerializedName("callRtcType")
    public int rtcType = 1;
    @SerializedName("callType")
    public int callType;
    @SerializedName("callerUserId")
    public int callerUserId;
    @SerializedName("calleeUserId")
    public int calleeUserId;
    @SerializedName("channelName")
    public String channelName;
    @SerializedName("rAccId")
    public String receiverAccId;

    public CallInviteBody(int callType, int callerUserId, int calleeUserId, String channelName, String accountId) {
        this.callType = callType;
        this.callerUserId = callerUserId;
        this.calleeUserId = calleeUserId;
        this.channelName = channelName;
        this.receiverAccId = accountId;
    }

    /**
     * Leaves callType and both user ids at 0 and channelName null.
     */
    public CallInviteBody(String accountId) {
        this.receiverAccId = accountId;
    }
}
