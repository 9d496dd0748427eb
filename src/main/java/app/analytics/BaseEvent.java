/*
 * Serves as the base for analytics events, holding an items list, a timestamp and an eventId taken
 * from a Builder and checked at construction. Each new Builder starts with the current time in
 * milliseconds and an id from IdGenerator. Subclasses implement self() so that setTimestamp
 * returns their own builder type. fillParameters appends ei and ts to a payload the subclass has
 * already filled.
 */
package app.analytics;

import app.analytics.payload.Payload;
import app.util.Checks;
import app.util.IdGenerator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseEvent {

    public final List items;
    public final long timestamp;
    public final String eventId;

    public BaseEvent(Builder builder) {
        // Items and eventId are checked before any field is assigned, and an empty eventId is
        // rejected with the message "eventId cannot be empty".
        Checks.checkNotNull(Builder.getItems(builder));
        Checks.checkNotNull(Builder.getEventId(builder));
        Checks.checkArgument(!Builder.getEventId(builder).isEmpty(), "eventId cannot be empty");
        // The builder's list is stored directly, not copied, so items added through the builder
        // afterwards show up in this event.
        items = Builder.getItems(builder);
        timestamp = Builder.getTimestamp(builder);
        eventId = Builder.getEventId(builder);
    }

    public String getEventId() {
        return eventId;
    }

    public Payload fillParameters(Payload parameters) {
        parameters.add("ei", getEventId());
        // The timestamp is written as decimal milliseconds, so 1234567 becomes "1234567".
        parameters.add("ts", Long.toString(getTimestamp()));
        return parameters;
    }

    public List getItems() {
        // Callers get a copy, so changing the returned list does not change the event's items.
        return new ArrayList(items);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public static abstract class Builder {

        public List items = new LinkedList();
        /**
         * Set when the builder is created, not when the event is built, unless setTimestamp
         * overrides it.
         */
        public long timestamp = System.currentTimeMillis();
        public String eventId = IdGenerator.generate();

        public Builder() {
        }

        public static List getItems(Builder builder) {
            return builder.items;
        }

        public static String getEventId(Builder builder) {
            return builder.eventId;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public abstract Builder self();

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return self();
        }
    }
}
