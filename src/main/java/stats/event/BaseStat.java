package stats.event;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A statistics record: its name and the JSON object that subclasses add their fields to.
 */
public abstract class BaseStat {

    public String getName() {
        return getClass().getSimpleName();
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
