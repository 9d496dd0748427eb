/*
 * Request that passes its track id array to the channel's removeItems. Like RefreshRequest, it
 * builds its MediaRequest base with true.
 */
package app.cast.media;

public final class RemoveItemsRequest extends MediaRequest {
    public final MediaClient client;
    public final int[] trackIds;

    public RemoveItemsRequest(MediaClient client, boolean flag, int[] trackIds) {
        super(client, true);
        this.client = client;
        this.trackIds = trackIds;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).removeItems(getTracker(), this.trackIds);
    }
}
