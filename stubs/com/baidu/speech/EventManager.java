// Stand-in for the Baidu speech SDK (bdasr, vendor, not served). No wake-word engine runs here: the
// manager records every command sent to it, and deliver() hands an event (such as a "wp.data" wake
// result) to the registered listeners, as the engine would when it hears the wake word.
package com.baidu.speech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String[]> sent = Collections.synchronizedList(new ArrayList<>());

    EventManager() {
    }

    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void send(String name, String params, byte[] data, int offset, int length) {
        sent.add(new String[]{name, params});
    }

    /** The commands sent so far, each as {name, params}. */
    public List<String[]> getSentEvents() {
        return new ArrayList<>(sent);
    }

    /** Hands an engine event to every registered listener. */
    public void deliver(String name, String params, byte[] data, int offset, int length) {
        for (EventListener listener : listeners) {
            listener.onEvent(name, params, data, offset, length);
        }
    }
}
