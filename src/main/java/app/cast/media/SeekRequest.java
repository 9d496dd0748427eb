/*
 * Request that executes as a channel updateQueue call. It carries its index and position as the
 * second and third arguments, 0 as the fifth, null for the other optional arguments, and its
 * custom data last.
 */
package app.cast.media;

import org.json.JSONObject;

public final class SeekRequest extends MediaRequest {

    public final MediaClient client;
    public final int index;
    public final long position;
    public final JSONObject customData;

    public SeekRequest(MediaClient client, int index, long position, JSONObject customData) {
        super(client, false);
        this.client = client;
        this.index = index;
        this.position = position;
        this.customData = customData;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).updateQueue(this.getTracker(), this.index, this.position, null, 0, null, null, customData);
    }

}
