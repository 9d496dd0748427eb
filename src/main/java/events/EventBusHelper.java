package events;

/** The same helper as eventbus.EventBusHelper, under the package some screens import. */
public class EventBusHelper extends eventbus.EventBusHelper {
}
