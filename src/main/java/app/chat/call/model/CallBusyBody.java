/*
 * Gson body for a busy reply, written with the keys callRtcType, busy and rAccId; rtcType is 1
 * unless changed after construction.
 */
package app.chat.call.model;

import com.google.gson.annotations.SerializedName;

public class CallBusyBody {
    @SerializedName("callRtcType")
    public int rtcType = 1;
    @SerializedName("busy")
    public String busyText;
    @SerializedName("rAccId")
    public String receiverAccId;

    public CallBusyBody(String busyText, String receiverAccId) {
        this.busyText = busyText;
        this.receiverAccId = receiverAccId;
    }
}
