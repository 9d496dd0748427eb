/*
 * Request holding queue items, a start index, a page size, a position and custom data. When
 * executed, it passes them in that order to the channel's insertQueueItems along with the tracker.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public final class QueueInsertRequest extends MediaRequest {

    public final MediaClient client;
    public final MediaQueueItem[] items;
    public final int startIndex;
    public final int pageSize;
    public final long position;
    public final JSONObject customData;

    public QueueInsertRequest(MediaClient client, MediaQueueItem[] items, int startIndex, int pageSize, long position, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.items = items;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        // Nothing is checked here, and the items array is passed as given, not copied.
        MediaClient.getChannel(this.client).insertQueueItems(getTracker(), this.items, this.startIndex, this.pageSize, this.position, this.customData);
    }

}
