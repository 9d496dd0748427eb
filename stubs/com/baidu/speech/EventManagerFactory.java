// Stand-in for the Baidu speech SDK (bdasr, vendor, not served): creates the event manager for an engine
// name ("wp" wake-up, "asr" recognition).
package com.baidu.speech;

import android.content.Context;

public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager();
    }
}
