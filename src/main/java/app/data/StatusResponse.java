package app.data;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

/**
 * The transaction result that the Paytm SDK hands back as JSON ("STATUS" is "TXN_SUCCESS" when
 * paid).
 */
public class StatusResponse {
    @SerializedName("STATUS")
    public String status;

    /** Null when the text is not the SDK's JSON. */
    public static StatusResponse fromJson(String json) {
        try {
            return new Gson().fromJson(json, StatusResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
