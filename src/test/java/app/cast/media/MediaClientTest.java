/*
 * Drives a MediaClient over a MediaChannel whose messages go to a StandInCastReceiver, which keeps
 * a queue, a media status and every message it received. Each test reads the outcome right after
 * send, because the receiver's reply has already come back through the channel by then. A single
 * callback records request and status events as strings. The tests cover playback and queue
 * commands, request ids and fields, refusals and missing sessions, the cached item queue and
 * progress ticks.
 */
package app.cast.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.task2.Task;
import cast.receiver.StandInCastReceiver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaClientTest {

    private StandInCastReceiver receiver;
    private MediaChannel channel;
    private MediaClient client;
    /**
     * Callback events in order: "status", "sent", or "ids" followed by the count of ids.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        receiver = new StandInCastReceiver();
        channel = new MediaChannel(receiver);
        receiver.attach(channel);
        client = new MediaClient(channel);
        client.addCallback(new MediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                events.add("status");
            }

            @Override
            public void onRequestSent() {
                events.add("sent");
            }

            @Override
            public void onItemIdsLoaded(int[] ids) {
                events.add("ids" + ids.length);
            }
        });
    }

    private static MediaQueueItem item(String url) {
        return new MediaQueueItem.Builder(new MediaInfo.Builder(url).setContentType("video/mp4")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).build()).build();
    }

    private static JSONObject json(String text) throws Exception {
        return new JSONObject(text);
    }

    private JSONObject status() {
        return client.getMediaStatus();
    }

    @Test
    public void controlsTheReceiversMedia() throws Exception {
        MediaLoadRequestData load = new MediaLoadRequestData.Builder()
                .setMediaInfo(new MediaInfo.Builder("http://127.0.0.1/lesson1.mp4").setContentType("video/mp4")
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).build())
                .setAutoplay(true).build();
        Task loaded = client.send(new LoadRequest(client, load));
        assertTrue(loaded.isSuccessful());
        // Autoplay makes the loaded media play at once.
        assertEquals("PLAYING", status().getString("playerState"));
        assertEquals("http://127.0.0.1/lesson1.mp4", status().getJSONObject("media").getString("contentId"));

        client.send(new QueueInsertRequest(client, new MediaQueueItem[]{item("http://127.0.0.1/lesson2.mp4"),
                item("http://127.0.0.1/lesson3.mp4")}, 0, -1, -1L, null));
        assertEquals(3, receiver.queue.size());

        client.send(new PlayRequest(client, null));
        // PlayRequest moves from the loaded item to the next one, id 2; the seek then names item 3
        // at 42 000 ms, which is read back as 42.0 seconds.
        assertEquals(2, status().getInt("currentItemId"));
        client.send(new SeekRequest(client, 3, 42_000L, null));
        assertEquals(3, status().getInt("currentItemId"));
        assertEquals(42.0, status().getDouble("currentTime"), 0.0);

        client.send(new RemoveItemsRequest(client, true, new int[]{1}));
        // Removing id 1 takes the three-item queue down to two.
        assertEquals(2, receiver.queue.size());

        client.send(new EditTracksRequest(client, new int[]{7, 8}, null));
        assertEquals("[7,8]", status().getJSONArray("activeTrackIds").toString());
        client.send(new SetVolumeRequest(client, json("{\"level\":0.25}")));
        assertEquals(0.25, status().getJSONObject("volume").getDouble("level"), 0.0);
        client.send(new SetPlaybackRateRequest(client, json("{\"playbackRate\":1.5}")));
        assertEquals(1.5, status().getDouble("playbackRate"), 0.0);
        client.send(new SetRepeatModeRequest(client, 1, null));
        // Repeat mode 1 is sent as "REPEAT_ALL"; in the next test, 2 becomes "REPEAT_SINGLE".
        assertEquals("REPEAT_ALL", status().getString("repeatMode"));
    }

    @Test
    public void eachRequestGetsItsOwnIdAndMessage() throws Exception {
        client.send(new LoadRequest(client, new MediaLoadRequestData.Builder()
                .setMediaInfo(new MediaInfo.Builder("http://127.0.0.1/a.mp4").build()).build()));
        client.send(new SeekRequest(client, 0, 1_500L, json("{\"by\":\"teacher\"}")));
        List<String> listenerEvents = new ArrayList<>();
        // The listener is added after two requests, so it sees only the status update of the
        // third.
        client.addListener(new MediaClient.Listener() {
            public void onStatusUpdated() { listenerEvents.add("status"); }
            public void onMetadataUpdated() { }
            public void onQueueStatusUpdated() { }
            public void onPreloadStatusUpdated() { }
            public void onAdBreakStatusUpdated() { }
        });
        client.send(new SetRepeatModeRequest(client, 2, null));
        assertEquals(List.of("status"), listenerEvents);

        JSONObject load = receiver.received.get(0);
        JSONObject seek = receiver.received.get(1);
        JSONObject repeat = receiver.received.get(2);
        assertEquals("LOAD", load.getString("type"));
        assertFalse(load.has("mediaSessionId"));
        // Request ids rise by one per message; LOAD carries no mediaSessionId, while the later
        // seek carries session 1, the one open after the load.
        assertEquals(load.getLong("requestId") + 1, seek.getLong("requestId"));
        assertEquals(seek.getLong("requestId") + 1, repeat.getLong("requestId"));
        assertEquals("QUEUE_UPDATE", seek.getString("type"));
        // Item 0 means no jump, so the seek goes as QUEUE_UPDATE with only the time, and 1 500 ms
        // becomes 1.5 s.
        assertEquals(1.5, seek.getDouble("currentTime"), 0.0);
        assertFalse(seek.has("currentItemId"));
        assertEquals("teacher", seek.getJSONObject("customData").getString("by"));
        assertEquals(1L, seek.getLong("mediaSessionId"));
        assertEquals("REPEAT_SINGLE", repeat.getString("repeatMode"));
        // Every reply has arrived, so no tracker is left waiting.
        assertTrue(channel.pending.isEmpty());
        // Only requests made for the caller announce themselves; the refresh is the client's own.
        events.clear();
        // Clearing first drops the "sent" entries recorded earlier.
        client.send(new RefreshRequest(client, true));
        assertEquals(List.of("status"), events);
    }

    @Test
    public void requestsFailWithoutASessionOrWhenTheReceiverRefuses() throws Exception {
        // Nothing is loaded, so there is no session: the task is already complete with an
        // IllegalStateException, and the receiver got no message.
        Task seek = client.send(new SeekRequest(client, 0, 1_000L, null));
        assertTrue(seek.isComplete());
        assertTrue(seek.getException() instanceof IllegalStateException);
        assertTrue(receiver.received.isEmpty());

        client.send(new LoadRequest(client, new MediaLoadRequestData.Builder()
                .setMediaInfo(new MediaInfo.Builder("http://127.0.0.1/a.mp4").build()).build()));
        // A rate of 5 is refused with type INVALID_REQUEST, and the rate stays at 1.0.
        Task badRate = client.send(new SetPlaybackRateRequest(client, json("{\"playbackRate\":5}")));
        MediaChannel.RequestFailedException refused = (MediaChannel.RequestFailedException) badRate.getException();
        assertEquals("INVALID_REQUEST", refused.type);
        assertEquals(1.0, status().getDouble("playbackRate"), 0.0);

        // With only the loaded item in the queue there is no next item, so PlayRequest fails.
        Task jumpPastEnd = client.send(new PlayRequest(client, null));
        assertFalse(jumpPastEnd.isSuccessful());

        // A request still waiting when the session goes away fails instead of hanging.
        MediaChannel.RequestTracker waiting = new MediaChannel.RequestTracker();
        channel.pending.put(99L, waiting);
        // failPending completes the waiting tracker's task with the given exception and empties
        // pending.
        channel.failPending(new IllegalStateException("disconnected"));
        assertTrue(waiting.source.getTask().isComplete());
        assertTrue(channel.pending.isEmpty());
    }

    @Test
    public void queueFetchesMissingAndEvictedItemsOnTheHeartbeat() throws Exception {
        // Puts three items on the receiver; the lookups below find them at ids 1 to 3.
        client.send(new QueueRemoveRequest(client, new MediaQueueItem[]{item("http://127.0.0.1/1.mp4"),
                item("http://127.0.0.1/2.mp4"), item("http://127.0.0.1/3.mp4")}, 0, null));
        MediaItemQueue queue = new MediaItemQueue(client, 2);
        // refresh learns the count, 3, but no item bodies, so every index reads null until a
        // heartbeat fetches them.
        queue.refresh();
        assertEquals(3, queue.getItemCount());

        assertNull(queue.getItemAtIndex(0));
        assertNull(queue.getItemAtIndex(1));
        assertNull(queue.getItemAtIndex(2));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(MediaItemQueue.HEARTBEAT_DELAY_MS, TimeUnit.MILLISECONDS);

        // Three items into a cache of two: the first is evicted and asked for again.
        assertEquals(List.of(1), new ArrayList<>(queue.pendingItemIds));
        assertEquals("http://127.0.0.1/3.mp4", queue.getItemAtIndex(2).getMedia().getContentId());
        // The second heartbeat fetches id 1 again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(MediaItemQueue.HEARTBEAT_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals("http://127.0.0.1/1.mp4", queue.getItemAtIndex(0).getMedia().getContentId());

        client.send(new RemoveItemsRequest(client, true, new int[]{2}));
        // The queue learns of the removal from this QUEUE_CHANGE message: the count drops to 2,
        // and index 1 now holds id 3.
        channel.onMessageReceived("{\"type\":\"QUEUE_CHANGE\",\"changeType\":\"REMOVE\",\"itemIds\":[2]}");
        assertEquals(2, queue.getItemCount());
        assertEquals(3, queue.itemIdAtIndex(1));
    }

    @Test
    public void progressListenersTickOnlyWhilePlaying() throws Exception {
        List<Long> ticks = new ArrayList<>();
        MediaClient.ProgressListener listener = (progress, duration) -> ticks.add(progress);
        // Asks for a tick every 1000 ms, but with nothing loaded, 3 s pass without one.
        client.addProgressListener(listener, 1000L);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(ticks.isEmpty());

        client.send(new LoadRequest(client, new MediaLoadRequestData.Builder()
                .setMediaInfo(new MediaInfo.Builder("http://127.0.0.1/a.mp4").build()).build()));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // Once the load plays, 2 s at 1000 ms give 2 ticks; after the listener is removed, 2 more
        // seconds add none.
        assertEquals(2, ticks.size());

        client.removeProgressListener(listener);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(2, ticks.size());
    }
}
