/*
 * LRU cache of MediaQueueItem values keyed by Integer item id. It belongs to a MediaItemQueue
 * whose pendingItemIds receives the ids of entries dropped for size.
 */
package app.cast.media;

import android.util.LruCache;

import com.google.android.gms.cast.MediaQueueItem;

import com.google.android.gms.common.internal.Preconditions;

public final class QueueItemCache extends LruCache {
    public final MediaItemQueue owner;

    public QueueItemCache(MediaItemQueue owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        Integer itemId = (Integer) key;
        MediaQueueItem oldItem = (MediaQueueItem) oldValue;
        MediaQueueItem newItem = (MediaQueueItem) newValue;
        // Removals through remove, or through put replacing a value, arrive with evicted false and
        // are ignored, so only entries dropped for size are queued again.
        if (!evicted) {
            return;
        }
        // Evicted items are queued to be fetched again.
        Preconditions.checkNotNull(owner.pendingItemIds);
        owner.pendingItemIds.add(itemId);
    }
}
