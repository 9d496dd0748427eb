/*
 * Mirrors the receiver's queue on the sender. The client's callbacks keep the id list, the pending
 * set and the item cache in step. getItemAtIndex records each uncached id it is asked for and
 * schedules the heartbeat, and fetchPendingItems sends up to twenty pending ids in one request.
 * Only one fetch is out at a time: fetchInFlight is set before sending, and fetchDone clears it on
 * success or failure and reschedules the heartbeat while ids are still waiting.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.task2.Task;

/**
 * The receiver's queue as the sender sees it: the item ids in order, and a bounded cache of the
 * items themselves. An item not in the cache is asked for on the next heartbeat.
 */
public class MediaItemQueue {

    /**
     * Each scheduleHeartbeat call restarts this wait, so several getItemAtIndex calls within half
     * a second end in a single heartbeat.
     */
    public static final long HEARTBEAT_DELAY_MS = 500L;
    /**
     * With 45 pending ids, one request carries the first 20 in insertion order.
     */
    public static final int MAX_ITEMS_PER_FETCH = 20;

    public final MediaClient client;
    public final List<Integer> itemIds = new ArrayList<>();
    /**
     * Insertion order means a fetch takes the earliest-requested ids first. add returns false for
     * an id already waiting, so asking again schedules nothing new.
     */
    public final Set<Integer> pendingItemIds = new LinkedHashSet<>();
    public final QueueItemCache cache;
    public final HeartbeatTask heartbeat = new HeartbeatTask(this);
    /**
     * Non-null while a fetch request is out. fetchPendingItems sends nothing more until fetchDone
     * clears it.
     */
    public MediaRequest fetchInFlight;

    public MediaItemQueue(MediaClient client, int cacheSize) {
        this.client = client;
        this.cache = new QueueItemCache(this, cacheSize);
        client.addCallback(new MediaClient.Callback() {
            @Override
            public void onItemIdsLoaded(int[] ids) {
                itemIds.clear();
                for (int id : ids) {
                    itemIds.add(id);
                }
                // A new id list replaces the old one completely, so cached items and pending ids
                // from before are dropped.
                cache.evictAll();
                pendingItemIds.clear();
            }

            @Override
            public void onItemsLoaded(MediaQueueItem[] items) {
                for (MediaQueueItem item : items) {
                    // An arriving item stops being pending whether or not this queue asked for it.
                    pendingItemIds.remove(item.getItemId());
                    cache.put(item.getItemId(), item);
                }
            }

            @Override
            public void onItemsInserted(int[] ids, int sequenceNumber) {
                // Insertions are not applied locally. The whole id list is asked for again and
                // arrives through onItemIdsLoaded.
                refresh();
            }

            @Override
            public void onItemsRemoved(int[] ids) {
                for (int id : ids) {
                    // Integer.valueOf makes this a removal by value; remove(int) would remove by
                    // index.
                    itemIds.remove(Integer.valueOf(id));
                    pendingItemIds.remove(id);
                    cache.remove(id);
                }
            }

            @Override
            public void onItemsChanged(int[] ids) {
                for (int id : ids) {
                    // Changed items are only evicted, so getItemAtIndex asks for them again on the
                    // next read.
                    cache.remove(id);
                }
            }
        });
    }

    /**
     * Sends the pending ids, at most MAX_ITEMS_PER_FETCH at a time, unless a fetch is on its way.
     */
    public static void fetchPendingItems(MediaItemQueue queue) {
        if (queue.pendingItemIds.isEmpty() || queue.fetchInFlight != null) {
            return;
        }
        int[] ids = new int[Math.min(queue.pendingItemIds.size(), MAX_ITEMS_PER_FETCH)];
        Iterator<Integer> it = queue.pendingItemIds.iterator();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = it.next();
        }
        MediaRequest request = new MediaRequest(queue.client, true) {
            @Override
            public void execute() {
                MediaClient.getChannel(owner).requestItems(getTracker(), ids);
            }
        };
        // Set before sending, so a call made while this request is out returns early.
        queue.fetchInFlight = request;
        // fetchDone runs on both outcomes, so a failed fetch does not leave fetchInFlight set.
        queue.client.send(request).addOnSuccessListener(result -> queue.fetchDone())
                .addOnFailureListener(exception -> queue.fetchDone());
    }

    public final void fetchDone() {
        fetchInFlight = null;
        if (!pendingItemIds.isEmpty()) {
            scheduleHeartbeat();
        }
    }

    /**
     * Asks the receiver for the item ids again.
     */
    public Task refresh() {
        return client.send(new QueueRefreshRequest(client));
    }

    public int getItemCount() {
        return itemIds.size();
    }

    public int itemIdAtIndex(int index) {
        // 0 means out of range, and getItemAtIndex treats 0 as no item.
        return index < 0 || index >= itemIds.size() ? 0 : itemIds.get(index);
    }

    /**
     * The cached item, or null; a missing item is fetched on the next heartbeat.
     */
    public MediaQueueItem getItemAtIndex(int index) {
        int itemId = itemIdAtIndex(index);
        if (itemId == 0) {
            return null;
        }
        MediaQueueItem item = (MediaQueueItem) cache.get(itemId);
        // The heartbeat is scheduled only when the id becomes newly pending.
        if (item == null && pendingItemIds.add(itemId)) {
            scheduleHeartbeat();
        }
        return item;
    }

    public final void scheduleHeartbeat() {
        // Removing before posting keeps one queued heartbeat from this method, pushed back by each
        // call.
        MediaClient.getHandler(client).removeCallbacks(heartbeat);
        MediaClient.getHandler(client).postDelayed(heartbeat, HEARTBEAT_DELAY_MS);
    }
}
