/*
 * Request that calls the channel's updateQueue with index 0, position -1 and -1 as the fifth
 * argument, nulls elsewhere, and its custom data last.
 */
package app.cast.media;

import org.json.JSONObject;

public final class MediaInfoRequest extends MediaRequest {
    public final MediaClient client;
    public final JSONObject customData;

    public MediaInfoRequest(MediaClient client, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).updateQueue(this.getTracker(), 0, -1L, null, -1, null, null, customData);
    }
}
