/*
 * Request that executes as a channel updateQueue call. It passes index 0, position -1 and 0 as the
 * fifth argument, its repeat mode as the seventh argument, and its custom data last.
 */
package app.cast.media;

import org.json.JSONObject;

public final class SetRepeatModeRequest extends MediaRequest {
    public final MediaClient client;
    public final int repeatMode;
    public final JSONObject customData;

    public SetRepeatModeRequest(MediaClient client, int repeatMode, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.repeatMode = repeatMode;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).updateQueue(this.getTracker(), 0, -1L, null, 0, null, this.repeatMode, customData);
    }
}
