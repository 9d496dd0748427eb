/*
 * Request that asks the channel for a refresh. Unlike most requests here, it builds its
 * MediaRequest base with true.
 */
package app.cast.media;

public final class RefreshRequest extends MediaRequest {
    public final MediaClient client;

    public RefreshRequest(MediaClient client, boolean flag) {
        super(client, true);
        this.client = client;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(client).requestRefresh(getTracker());
    }
}
