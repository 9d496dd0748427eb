/*
 * Request whose execution hands its MediaLoadRequestData to the client channel's load, together
 * with the tracker from getTracker.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaLoadRequestData;

public final class LoadRequest extends MediaRequest {
    public final MediaLoadRequestData loadData;
    public final MediaClient client;

    public LoadRequest(MediaClient client, MediaLoadRequestData loadData) {
        super(client, false);
        this.client = client;
        this.loadData = loadData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).load(this.getTracker(), this.loadData);
    }
}
