/*
 * Gson-serialised request body that wraps the list of EventPayload records for reportEvents.
 */
package app.analytics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBatch {

    @SerializedName("esvfejnptes")
    public List<EventPayload> events;

}
