package app.cast.media;

import app.task2.Task;

/**
 * One media command. execute puts it on the client's channel with this request's tracker; the
 * task completes with the receiver's answer to it.
 */
public abstract class MediaRequest {

    public final MediaClient owner;
    /**
     * Requests the client makes for itself (refreshes) send no onRequestSent.
     */
    public final boolean internal;
    public final MediaChannel.RequestTracker tracker = new MediaChannel.RequestTracker();

    public MediaRequest(MediaClient client, boolean internal) {
        this.owner = client;
        this.internal = internal;
    }

    public abstract void execute();

    public MediaChannel.RequestTracker getTracker() {
        return tracker;
    }

    public Task getTask() {
        return tracker.source.getTask();
    }
}
