/*
 * Gift definition parsed by Gson, with separate names and descriptions for the anchor and user
 * sides; Serializable so it can be carried in intents or bundles.
 */
package app.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftItem implements Serializable {
    @SerializedName("giftId")
    public long giftId;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("diamondNumber")
    public int diamondNumber;
    @SerializedName("integral")
    public long integral;
    @SerializedName("anchorGiftName")
    public String anchorGiftName;
    @SerializedName("anchorGiftDesc")
    public String anchorGiftDesc;
    @SerializedName("userGiftName")
    public String userGiftName;
    @SerializedName("userGiftDesc")
    public String userGiftDesc;
}
