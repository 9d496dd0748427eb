package app.analytics.payload;

import java.util.HashMap;

/**
 * The parameters of one analytics event, by key.
 */
public class Payload extends HashMap<String, Object> {

    public void add(String key, String value) {
        put(key, value);
    }

    public void addObject(String key, Object value) {
        put(key, value);
    }
}
