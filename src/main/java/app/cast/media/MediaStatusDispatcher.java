/*
 * Forwards channel status events from MediaStatusListener to the MediaClient's observers. Events
 * with a Listener counterpart go first to every Listener from getListeners and then to every
 * Callback from getCallbacks. Request-sent, media-error and queue-item events go only to the
 * Callbacks. Status and metadata updates first call refreshState on the client before any observer
 * is called. Status updates also refresh the progress timers.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.Iterator;
import java.util.List;

import control.MediaStatusListener;

public final class MediaStatusDispatcher implements MediaStatusListener {

    public final MediaClient client;

    public MediaStatusDispatcher(MediaClient client, ClientCallbackBase callback) {
        this.client = client;
    }

    @Override
    public final void onPreloadStatusUpdated() {
        // The listener collection is raw, so each element is cast as it is read.
        Iterator it = MediaClient.getListeners(client).iterator();
        while (it.hasNext()) {
            ((MediaClient.Listener) it.next()).onPreloadStatusUpdated();
        }
        // Callbacks run only after every Listener has been told, in the order getCallbacks yields
        // them.
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onPreloadStatusUpdated();
        }
    }

    @Override
    public final void onRequestSent() {
        // Only Callbacks are told that a request was sent.
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onRequestSent();
        }
    }

    @Override
    public final void onQueueStatusUpdated() {
        Iterator it = MediaClient.getListeners(client).iterator();
        while (it.hasNext()) {
            ((MediaClient.Listener) it.next()).onQueueStatusUpdated();
        }
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onQueueStatusUpdated();
        }
    }

    @Override
    public final void onStatusUpdated() {
        // Runs before the progress timers are updated and before any observer is called.
        dispatchPending();
        // Progress timers are updated after the refresh and before any Listener or Callback hears
        // of the new status.
        MediaClient.updateProgressTimers(client);
        Iterator it = MediaClient.getListeners(client).iterator();
        while (it.hasNext()) {
            ((MediaClient.Listener) it.next()).onStatusUpdated();
        }
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onStatusUpdated();
        }
    }

    /**
     * Queue-item events pass their ids through unchanged, plus a sequence number for inserts and
     * reorders, and reach Callbacks only.
     */
    @Override
    public final void onItemsInserted(int[] ids, int sequenceNumber) {
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onItemsInserted(ids, sequenceNumber);
        }
    }

    @Override
    public final void onItemsChanged(int[] ids) {
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onItemsChanged(ids);
        }
    }

    @Override
    public final void onItemIdsLoaded(int[] ids) {
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onItemIdsLoaded(ids);
        }
    }

    @Override
    public final void onMetadataUpdated() {
        // Metadata changes also refresh client state first, but unlike status updates they leave
        // the progress timers alone.
        dispatchPending();
        Iterator it = MediaClient.getListeners(client).iterator();
        while (it.hasNext()) {
            ((MediaClient.Listener) it.next()).onMetadataUpdated();
        }
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onMetadataUpdated();
        }
    }

    @Override
    public final void onMediaError(MediaError error) {
        // Media errors reach the Callbacks only, in getCallbacks order.
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onMediaError(error);
        }
    }

    @Override
    public final void onItemsLoaded(MediaQueueItem[] items) {
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onItemsLoaded(items);
        }
    }

    @Override
    public final void onItemsRemoved(int[] ids) {
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onItemsRemoved(ids);
        }
    }

    @Override
    public final void onItemsReordered(List added, List removed, int sequenceNumber) {
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onItemsReordered(added, removed, sequenceNumber);
        }
    }

    /**
     * Used by both onStatusUpdated and onMetadataUpdated to run the client's refreshState.
     */
    public final void dispatchPending() {
        MediaClient.refreshState(this.client);
    }

    @Override
    public final void onAdBreakStatusUpdated() {
        // Ad-break updates keep the same Listener-then-Callback order as the other status events.
        Iterator it = MediaClient.getListeners(client).iterator();
        while (it.hasNext()) {
            ((MediaClient.Listener) it.next()).onAdBreakStatusUpdated();
        }
        for (MediaClient.Callback listener : (List<MediaClient.Callback>) MediaClient.getCallbacks(client)) {
            listener.onAdBreakStatusUpdated();
        }
    }
}
