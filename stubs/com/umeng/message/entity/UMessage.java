// Stand-in for the Umeng push SDK (com.umeng.umsdk:push, not served): a push message, read from its JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public final JSONObject raw;
    public Map<String, String> extra;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }
}
