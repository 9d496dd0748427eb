/*
 * Request that, when executed, passes its track id array and custom data to the client channel's
 * editTracks, together with the tracker from getTracker. The array is kept by reference, not
 * copied.
 */
package app.cast.media;

import org.json.JSONObject;

public final class EditTracksRequest extends MediaRequest {
    public final MediaClient client;
    public final int[] trackIds;
    public final JSONObject customData;

    public EditTracksRequest(MediaClient client, int[] trackIds, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.trackIds = trackIds;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).editTracks(getTracker(), this.trackIds, this.customData);
    }
}
