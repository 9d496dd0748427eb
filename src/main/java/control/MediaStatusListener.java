/*
 * Callbacks for media status, queue changes, errors and sent requests on the cast channel. An
 * implementor must provide every method, even those it ignores.
 */
package control;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * What the media channel reports as the receiver's messages arrive.
 */
public interface MediaStatusListener {
    void onStatusUpdated();

    void onMetadataUpdated();

    void onQueueStatusUpdated();

    void onPreloadStatusUpdated();

    void onAdBreakStatusUpdated();

    void onRequestSent();

    void onMediaError(MediaError error);

    void onItemIdsLoaded(int[] ids);

    void onItemsInserted(int[] ids, int sequenceNumber);

    void onItemsChanged(int[] ids);

    void onItemsRemoved(int[] ids);

    void onItemsLoaded(MediaQueueItem[] items);

    /**
     * The lists are raw types, so their element type is not checked here.
     */
    void onItemsReordered(List added, List removed, int sequenceNumber);
}
