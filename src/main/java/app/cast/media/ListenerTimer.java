/*
 * Keeps a set of progress listeners and a ProgressTimerTask that notifies them every intervalMs
 * milliseconds on the client's handler. startTimer posts the first tick, and the task then reposts
 * itself. The static accessors give the task the interval and the listener set.
 */
package app.cast.media;

import java.util.HashSet;
import java.util.Set;

public final class ListenerTimer {
    public final Set listeners;
    public final long intervalMs;
    public final Runnable task;
    public final MediaClient client;
    public boolean running;

    public ListenerTimer(MediaClient client, long intervalL) {
        this.client = client;
        this.listeners = new HashSet();
        this.intervalMs = intervalL;
        this.task = new ProgressTimerTask(this, client);
    }

    public static long intervalOf(ListenerTimer that) {
        return that.intervalMs;
    }

    public static Set listenersOf(ListenerTimer that) {
        return that.listeners;
    }

    public final long getIntervalMs() {
        return this.intervalMs;
    }

    public final void addListener(MediaClient.ProgressListener listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(MediaClient.ProgressListener listener) {
        this.listeners.remove(listener);
    }

    public final void startTimer() {
        // Clearing any posted run first means a repeated startTimer call still leaves a single
        // chain of ticks.
        MediaClient.getHandler(this.client).removeCallbacks(this.task);
        this.running = true;
        MediaClient.getHandler(this.client).postDelayed(this.task, this.intervalMs);
    }

    public final void stopTimer() {
        // This ends the chain, because each tick reposts itself only while it runs.
        MediaClient.getHandler(this.client).removeCallbacks(this.task);
        this.running = false;
    }

    public final boolean hasListeners() {
        return !this.listeners.isEmpty();
    }

    public final boolean isRunning() {
        return this.running;
    }
}
