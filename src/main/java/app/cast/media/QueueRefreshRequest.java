/*
 * Request that, when executed, asks the client's channel for a queue refresh under the tracker
 * from getTracker.
 */
package app.cast.media;

public final class QueueRefreshRequest extends MediaRequest {
    public final MediaClient client;

    public QueueRefreshRequest(MediaClient client) {
        super(client, false);
        this.client = client;
    }

    @Override
    public final void execute() {
        MediaClient.getChannel(this.client).requestQueueRefresh(getTracker());
    }
}
