/*
 * Self-rescheduling tick for ListenerTimer. Each run passes the timer's listener set to
 * MediaClient.notifyProgress, then posts itself again on the client's handler after the timer's
 * interval.
 */
package app.cast.media;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final ListenerTimer owner;
    public final MediaClient client;

    public ProgressTimerTask(ListenerTimer owner, MediaClient client) {
        this.owner = owner;
        this.client = client;
    }

    @Override
    public final void run() {
        // Notifies the listeners, then schedules the next tick.
        ListenerTimer owner = this.owner;
        MediaClient.notifyProgress(owner.client, ListenerTimer.listenersOf(owner));
        owner = this.owner;
        // The chain ends only when ListenerTimer.stopTimer removes the pending post.
        MediaClient.getHandler(owner.client).postDelayed(this, ListenerTimer.intervalOf(owner));
    }
}
