/*
 * Request that executes as a loadQueueItems call on the client's channel. It passes its items,
 * start index and custom data, with fixed 0, -1 and -1L for the remaining arguments.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public final class QueueRemoveRequest extends MediaRequest {

    public final MediaClient client;
    public final MediaQueueItem[] items;
    public final int startIndex;
    public final JSONObject customData;

    public QueueRemoveRequest(MediaClient client, MediaQueueItem[] items, int startIndex, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.items = items;
        this.startIndex = startIndex;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        JSONObject customData = this.customData;
        MediaClient.getChannel(client).loadQueueItems(getTracker(), items, startIndex, 0, -1, -1L, customData);
    }
}
