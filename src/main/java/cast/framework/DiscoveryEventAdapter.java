/*
 * Forwards reported media events to the listener of a CastClient, passing all five arguments
 * through unchanged. The listener is looked up on every call, and if CastClient has none at that
 * moment the event is dropped.
 */
package cast.framework;

import app.cast.media.MediaEvents;

public final class DiscoveryEventAdapter extends MediaEvents.Callback {
    public final CastClient client;

    public DiscoveryEventAdapter(CastClient client) {
        super();
        this.client = client;
    }

    @Override
    public final void onEventReported(String sinkId, long startDurationMillis, int eventType, long startOffsetMillis, long endOffsetMillis) {
        if(CastClient.getListener(this.client) != null) {
            CastClient.getListener(this.client).onEvent(sinkId, startDurationMillis, eventType, startOffsetMillis, endOffsetMillis);
        }
    }
}
