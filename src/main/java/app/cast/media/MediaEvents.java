package app.cast.media;

/**
 * Timed events a cast route reports for a sink (device) id.
 */
public final class MediaEvents {

    public abstract static class Callback {
        public abstract void onEventReported(String sinkId, long startDurationMillis, int eventType,
                                             long startOffsetMillis, long endOffsetMillis);
    }
}
