/*
 * Timer task that, on each run, asks its owning MediaItemQueue to fetch pending items.
 */
package app.cast.media;

import java.util.TimerTask;

public final class HeartbeatTask extends TimerTask {
    public HeartbeatTask(MediaItemQueue owner) {
        this.owner = owner;
    }

    public final MediaItemQueue owner;

    @Override
    public final void run() {
        MediaItemQueue.fetchPendingItems(this.owner);
    }
}
