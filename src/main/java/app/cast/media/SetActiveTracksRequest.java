/*
 * Request that forwards its track id array, track index and custom data to the channel's
 * setActiveTracks, with the tracker from getTracker. The array is kept by reference, so a caller's
 * later changes to it reach the call.
 */
package app.cast.media;

import org.json.JSONObject;

public final class SetActiveTracksRequest extends MediaRequest {

    public final MediaClient client;
    public final int[] trackIds;
    public final int trackIndex;
    public final JSONObject customData;

    public SetActiveTracksRequest(MediaClient client, int[] trackIds, int trackIndex, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.trackIds = trackIds;
        this.trackIndex = trackIndex;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).setActiveTracks(getTracker(), this.trackIds, this.trackIndex, this.customData);
    }
}
