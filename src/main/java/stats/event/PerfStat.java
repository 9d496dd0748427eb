/*
 * Performance statistic that adds a result code, a count and a latency to the base stat's JSON.
 */
package stats.event;

import logging.ErrorLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfStat extends BaseStat {
    public int code;
    /**
     * A value of -1 marks a count or latency that was never set, and it is written to JSON
     * unchanged.
     */
    public long perfCounts = -1L;
    public long perfLatencies = -1L;

    public static PerfStat create() {
        return new PerfStat();
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public JSONObject toJson() {
        try {
            // A null base serialization and a logged JSONException both end in a null result.
            JSONObject json = super.toJson();
            if (json == null) {
                return null;
            } else {
                json.put("code", this.code);
                json.put("perfCounts", this.perfCounts);
                json.put("perfLatencies", this.perfLatencies);
                return json;
            }
        } catch (JSONException e) {
            ErrorLog.log(e);
            return null;
        }
    }
}
