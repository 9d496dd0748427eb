/*
 * Request that, when executed, calls the channel's setPlaybackRate with the tracker from
 * getTracker, and its custom data as the only other argument.
 */
package app.cast.media;

import org.json.JSONObject;

public final class SetPlaybackRateRequest extends MediaRequest {

    public final MediaClient client;
    public final JSONObject customData;

    public SetPlaybackRateRequest(MediaClient client, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).setPlaybackRate(getTracker(), this.customData);
    }
}
