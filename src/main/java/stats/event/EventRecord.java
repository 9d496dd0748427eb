/*
 * Event statistic that extends the base stat's JSON with an event id, type, time and content.
 */
package stats.event;

import logging.ErrorLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord extends BaseStat {

    public String eventId;
    public int eventType;
    public long eventTime;
    public String eventContent;

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public JSONObject toJson() {
        try {
            // If the base serialization yields null, null is returned with no fields added; a
            // JSONException is logged and also ends in null.
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            }
            json.put("eventId", this.eventId);
            json.put("eventType", this.eventType);
            json.put("eventTime", this.eventTime);
            // JSONObject.put with a null value removes the key, so eventContent is always present
            // (as "" when null), while a null eventId is left out.
            json.put("eventContent", this.eventContent != null ? this.eventContent : "");
            return json;
        } catch (JSONException e) {
            ErrorLog.log(e);
            return null;
        }
    }
}
