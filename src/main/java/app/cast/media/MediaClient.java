/*
 * Wraps a MediaChannel to send media commands and report the receiver's state. The constructor
 * installs a MediaStatusDispatcher as the channel's status listener, and the static helpers expose
 * the client's fields to other code. refreshState copies the channel's status and notes the time.
 * Progress listeners are grouped into one ListenerTimer per interval, and those timers run only
 * while the status says PLAYING. getApproximateStreamPosition extends the last reported position
 * by the time since that copy.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import app.task2.Task;

/**
 * Controls the media of the receiver that a cast session reaches through its media channel.
 * Each command is a MediaRequest sent with send; status from the receiver reaches the callbacks
 * and the progress listeners.
 */
public class MediaClient {

    /**
     * Receives the play position every interval while media plays.
     */
    public interface ProgressListener {
        /**
         * Both values are in milliseconds, taken from the same moment for every listener of one
         * tick.
         */
        void onProgressUpdated(long progressMs, long durationMs);
    }

    /**
     * Status listener of the older form; each is told of status, metadata, queue, preload and ad
     * break changes.
     */
    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onAdBreakStatusUpdated();
    }

    /**
     * Every method is an empty default, so a subclass overrides only the events it needs.
     */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onAdBreakStatusUpdated() {
        }

        public void onRequestSent() {
        }

        public void onMediaError(MediaError error) {
        }

        public void onItemIdsLoaded(int[] ids) {
        }

        public void onItemsInserted(int[] ids, int sequenceNumber) {
        }

        public void onItemsChanged(int[] ids) {
        }

        public void onItemsRemoved(int[] ids) {
        }

        public void onItemsLoaded(MediaQueueItem[] items) {
        }

        /**
         * The lists are raw, so their element type is not checked here.
         */
        public void onItemsReordered(List added, List removed, int sequenceNumber) {
        }
    }

    public final MediaChannel channel;
    public final Handler handler;
    /**
     * The dispatcher is the channel's only status listener, set in the constructor, so replacing
     * it on the channel cuts this client off from status.
     */
    public final MediaStatusDispatcher dispatcher;
    /**
     * Copy-on-write lists let a listener or callback remove itself while the list is being walked,
     * as in send.
     */
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * progressListeners maps each listener to its timer, and timers maps each interval to its
     * timer. add and remove keep the two maps in step.
     */
    public final Map<ProgressListener, ListenerTimer> progressListeners = new HashMap<>();
    public final Map<Long, ListenerTimer> timers = new HashMap<>();
    /**
     * mediaStatus is this client's copy of the status, and statusTime is the wall-clock time in
     * milliseconds when it was copied. Position extrapolation starts from that time.
     */
    public JSONObject mediaStatus;
    public long statusTime;

    public MediaClient(MediaChannel channel) {
        this.channel = channel;
        this.handler = new Handler(Looper.getMainLooper());
        this.dispatcher = new MediaStatusDispatcher(this, null);
        channel.setStatusListener(dispatcher);
    }

    public static MediaChannel getChannel(MediaClient client) {
        return client.channel;
    }

    public static Handler getHandler(MediaClient client) {
        return client.handler;
    }

    public static List getListeners(MediaClient client) {
        return client.listeners;
    }

    public static List getCallbacks(MediaClient client) {
        return client.callbacks;
    }

    /**
     * Takes the channel's latest status as the client's own.
     */
    public static void refreshState(MediaClient client) {
        // Stamping the time here is what lets getApproximateStreamPosition count forward from this
        // status.
        client.mediaStatus = client.channel.getMediaStatus();
        client.statusTime = System.currentTimeMillis();
    }

    /**
     * Runs each timer that has listeners while media plays, and stops the others.
     */
    public static void updateProgressTimers(MediaClient client) {
        // isPlaying is checked for each timer. A timer with no listeners is stopped even while
        // playing, and a timer already running is not restarted.
        for (ListenerTimer timer : client.timers.values()) {
            if (client.isPlaying() && timer.hasListeners()) {
                if (!timer.isRunning()) {
                    timer.startTimer();
                }
            } else {
                timer.stopTimer();
            }
        }
    }

    public static void notifyProgress(MediaClient client, Set listeners) {
        // Position and duration are read once, so every listener in the set gets the same pair.
        long position = client.getApproximateStreamPosition();
        long duration = client.getStreamDuration();
        for (Iterator it = listeners.iterator(); it.hasNext(); ) {
            ((ProgressListener) it.next()).onProgressUpdated(position, duration);
        }
    }

    /**
     * Tells the callbacks (unless the client made the request for itself) and sends it; its task
     * completes with the receiver's answer.
     */
    public Task send(MediaRequest request) {
        // Requests marked internal skip onRequestSent but are still executed.
        if (!request.internal) {
            for (Callback callback : callbacks) {
                callback.onRequestSent();
            }
        }
        request.execute();
        return request.getTask();
    }

    public void addCallback(Callback callback) {
        // Nulls are ignored, but duplicates are not. A callback added twice hears each event
        // twice.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Listeners with the same interval share one timer.
     */
    public boolean addProgressListener(ProgressListener listener, long intervalMs) {
        // A listener already registered is refused even with a different interval, and it stays on
        // its first timer.
        if (listener == null || progressListeners.containsKey(listener)) {
            return false;
        }
        // Intervals are boxed Long keys, so two listeners at 1000 ms share one timer.
        ListenerTimer timer = timers.get(intervalMs);
        if (timer == null) {
            timer = new ListenerTimer(this, intervalMs);
            timers.put(intervalMs, timer);
        }
        timer.addListener(listener);
        progressListeners.put(listener, timer);
        // If nothing is playing, the timer waits for updateProgressTimers to start it.
        if (isPlaying()) {
            timer.startTimer();
        }
        return true;
    }

    public void removeProgressListener(ProgressListener listener) {
        ListenerTimer timer = progressListeners.remove(listener);
        if (timer == null) {
            return;
        }
        timer.removeListener(listener);
        // Once its last listener is gone, the timer is dropped and stopped, so the next listener
        // at that interval gets a new timer.
        if (!timer.hasListeners()) {
            timers.remove(timer.getIntervalMs());
            timer.stopTimer();
        }
    }

    public JSONObject getMediaStatus() {
        return mediaStatus;
    }

    public boolean isPlaying() {
        // Only the exact state PLAYING counts. Any other state, or no status, is not playing.
        return mediaStatus != null && "PLAYING".equals(mediaStatus.optString("playerState"));
    }

    public long getStreamDuration() {
        JSONObject media = mediaStatus == null ? null : mediaStatus.optJSONObject("media");
        // Duration is given in seconds and returned in milliseconds: 12.5 becomes 12500. With no
        // media or no duration the result is 0.
        return media == null ? 0L : (long) (media.optDouble("duration", 0) * 1000);
    }

    /**
     * The last reported position, moved on by the time since, at the playback rate while playing.
     */
    public long getApproximateStreamPosition() {
        if (mediaStatus == null) {
            return 0L;
        }
        // For example, currentTime 10.0 with the status copied 2000 ms ago at rate 1.5 gives 10000
        // + 3000 = 13000. If the duration is 12000, the result is clamped to 12000. A duration of
        // 0 turns clamping off.
        long position = (long) (mediaStatus.optDouble("currentTime", 0) * 1000);
        if (isPlaying()) {
            double rate = mediaStatus.optDouble("playbackRate", 1.0);
            position += (long) ((System.currentTimeMillis() - statusTime) * rate);
            long duration = getStreamDuration();
            if (duration > 0 && position > duration) {
                position = duration;
            }
        }
        return position;
    }
}
