package eventbus;

import org.greenrobot.eventbus.EventBus;

/** The app's one EventBus, under the names the screens use to reach it. */
public class EventBusHelper {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
