/*
 * Speaks the cast media protocol over a MessageSender. Each command builds a JSONObject and goes
 * through send. send stamps it with a type and a fresh request id, adds the media session id when
 * needed, and stores its RequestTracker in pending under that id. onMessageReceived parses each
 * reply, removes the tracker with the matching id, and settles it with the message or a failure.
 * Status, queue and error messages also go to the status listener. The latest MEDIA_STATUS is kept
 * in mediaStatus and mediaSessionId. Commands that need a session fail at once while
 * mediaSessionId is 0, and failPending ends every tracker still waiting.
 */
package app.cast.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.task2.TaskCompletionSource;
import control.MediaStatusListener;

/**
 * The media namespace of a cast session: turns each request into a JSON message with its own
 * request id, sends it to the receiver, and settles the request when the receiver's answer with
 * that id comes back. Status and queue messages are reported to the status listener.
 */
public class MediaChannel {

    /**
     * Every outgoing message is sent under this namespace. onMessageReceived expects text from the
     * same namespace.
     */
    public static final String NAMESPACE = "urn:x-cast:com.google.cast.media";

    /**
     * The route to the receiver, the session's message channel on a device.
     */
    public interface MessageSender {
        /**
         * The request id is passed beside the JSON text, which also carries the same id.
         */
        void sendMessage(String namespace, String message, long requestId);
    }

    /**
     * One sent request waiting for its answer.
     */
    public static final class RequestTracker {
        /**
         * Each tracker is settled through this source: with the reply JSON from onReply, or with
         * the exception from onFailure.
         */
        public final TaskCompletionSource source = new TaskCompletionSource();
        /**
         * This stays -1 until send registers the tracker. A tracker that failed before that point,
         * on a missing session or a JSON error, still shows -1.
         */
        public long requestId = -1;

        public final void onReply(JSONObject reply) {
            source.setResult(reply);
        }

        public final void onFailure(Exception exception) {
            source.setException(exception);
        }
    }

    /**
     * The receiver answered a request with an error message (INVALID_REQUEST, LOAD_FAILED ...).
     */
    public static final class RequestFailedException extends Exception {
        public final String type;
        public final JSONObject reply;

        public RequestFailedException(String type, JSONObject reply) {
            // The text is the type, followed by the reason when the reply has one. For example,
            // type LOAD_FAILED with reason X gives "LOAD_FAILED: X", and without a reason it is
            // just "LOAD_FAILED".
            super(type + (reply.has("reason") ? ": " + reply.optString("reason") : ""));
            this.type = type;
            this.reply = reply;
        }
    }

    public final MessageSender sender;
    /**
     * Ids start at 1, so 0 is never handed out. onMessageReceived uses 0, or a missing id, to mark
     * a message that answers no request.
     */
    public final AtomicLong nextRequestId = new AtomicLong(1);
    /**
     * Maps each request id to the tracker waiting for its reply. Entries are removed by the reply,
     * by a send failure, or by failPending.
     */
    public final Map<Long, RequestTracker> pending = new ConcurrentHashMap<>();
    public MediaStatusListener statusListener;
    /**
     * This is the first entry of the last MEDIA_STATUS message, or null when that message had no
     * entries.
     */
    public JSONObject mediaStatus;
    /**
     * A value of 0 means there is no session, and send then refuses any request made with
     * needsSession.
     */
    public long mediaSessionId;

    public MediaChannel(MessageSender sender) {
        this.sender = sender;
    }

    public void setStatusListener(MediaStatusListener listener) {
        this.statusListener = listener;
    }

    public JSONObject getMediaStatus() {
        return mediaStatus;
    }

    /**
     * LOAD is sent without needing a session, so it can start one. The load data supplies the
     * whole message body.
     */
    public void load(RequestTracker tracker, MediaLoadRequestData loadData) {
        JSONObject message = loadData.toJson();
        send(tracker, "LOAD", message, false);
    }

    /**
     * QUEUE_UPDATE: currentItemId 0, currentTime -1, jump 0 and null values are left out.
     */
    public void updateQueue(RequestTracker tracker, int currentItemId, long currentTime, MediaQueueItem[] items,
                            int jump, Boolean shuffle, Integer repeatMode, JSONObject customData) {
        // Each optional part is added only when it differs from its "not given" value. Times are
        // given in milliseconds and sent as seconds: currentTime 2500 is sent as 2.5.
        JSONObject message = new JSONObject();
        try {
            if (currentItemId != 0) {
                message.put("currentItemId", currentItemId);
            }
            if (currentTime != -1L) {
                message.put("currentTime", currentTime / 1000.0);
            }
            if (items != null) {
                message.put("items", itemsToJson(items));
            }
            if (jump != 0) {
                message.put("jump", jump);
            }
            if (shuffle != null) {
                message.put("shuffle", shuffle);
            }
            if (repeatMode != null) {
                message.put("repeatMode", repeatModeName(repeatMode));
            }
            putCustomData(message, customData);
        } catch (JSONException e) {
            // A JSON failure fails the tracker before send runs. No request id is used up and
            // nothing reaches the receiver.
            tracker.onFailure(e);
            return;
        }
        send(tracker, "QUEUE_UPDATE", message, true);
    }

    public void insertQueueItems(RequestTracker tracker, MediaQueueItem[] items, int insertBefore, int currentItemIndex,
                                 long currentTime, JSONObject customData) {
        JSONObject message = new JSONObject();
        try {
            // items is required here, because itemsToJson walks the array without a null check.
            message.put("items", itemsToJson(items));
            if (insertBefore != 0) {
                message.put("insertBefore", insertBefore);
            }
            if (currentItemIndex != -1) {
                message.put("currentItemIndex", currentItemIndex);
            }
            if (currentTime != -1L) {
                message.put("currentTime", currentTime / 1000.0);
            }
            putCustomData(message, customData);
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        send(tracker, "QUEUE_INSERT", message, true);
    }

    public void loadQueueItems(RequestTracker tracker, MediaQueueItem[] items, int startIndex, int repeatMode,
                               int currentItemIndex, long currentTime, JSONObject customData) {
        JSONObject message = new JSONObject();
        try {
            message.put("items", itemsToJson(items));
            // Unlike QUEUE_UPDATE, startIndex and repeatMode are always sent. A repeat mode
            // outside 1 to 3 is sent as REPEAT_OFF.
            message.put("startIndex", startIndex);
            message.put("repeatMode", repeatModeName(repeatMode));
            if (currentItemIndex != -1) {
                message.put("currentItemIndex", currentItemIndex);
            }
            if (currentTime != -1L) {
                message.put("currentTime", currentTime / 1000.0);
            }
            putCustomData(message, customData);
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        // QUEUE_LOAD, like LOAD, goes out without needing a session.
        send(tracker, "QUEUE_LOAD", message, false);
    }

    public void removeItems(RequestTracker tracker, int[] itemIds) {
        JSONObject message = new JSONObject();
        try {
            message.put("itemIds", idsToJson(itemIds));
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        send(tracker, "QUEUE_REMOVE", message, true);
    }

    public void requestItems(RequestTracker tracker, int[] itemIds) {
        JSONObject message = new JSONObject();
        try {
            message.put("itemIds", idsToJson(itemIds));
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        send(tracker, "QUEUE_GET_ITEMS", message, true);
    }

    public void editTracks(RequestTracker tracker, int[] trackIds, JSONObject customData) {
        // Passing -1 leaves trackIndex out. editTracks and setActiveTracks therefore differ only
        // in that field, and both send EDIT_TRACKS_INFO.
        sendTracks(tracker, trackIds, -1, customData);
    }

    public void setActiveTracks(RequestTracker tracker, int[] trackIds, int trackIndex, JSONObject customData) {
        sendTracks(tracker, trackIds, trackIndex, customData);
    }

    public void setCustomData(RequestTracker tracker, JSONObject customData) {
        // These three commands carry no body apart from customData, and only when it is not null.
        // All of them need a session.
        sendCustomData(tracker, "SET_CUSTOM_DATA", customData);
    }

    public void setPlaybackRate(RequestTracker tracker, JSONObject customData) {
        sendCustomData(tracker, "SET_PLAYBACK_RATE", customData);
    }

    public void setVolume(RequestTracker tracker, JSONObject customData) {
        sendCustomData(tracker, "SET_VOLUME", customData);
    }

    public void requestQueueRefresh(RequestTracker tracker) {
        // GET_STATUS below needs no session, so it works before one exists. Asking for queue ids
        // does need a session.
        send(tracker, "QUEUE_GET_ITEM_IDS", new JSONObject(), true);
    }

    public void requestRefresh(RequestTracker tracker) {
        send(tracker, "GET_STATUS", new JSONObject(), false);
    }

    /**
     * A message from the receiver in the media namespace.
     */
    public void onMessageReceived(String text) {
        JSONObject message;
        try {
            // Text that is not JSON is dropped quietly. A tracker waiting on it stays in pending
            // until a later reply or failPending.
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        String type = message.optString("type");
        long requestId = message.optLong("requestId", 0L);
        // The tracker is removed before dispatch, so a second message with the same id finds
        // nothing to settle.
        RequestTracker tracker = requestId == 0L ? null : pending.remove(requestId);
        // The listener is read once, so one message goes to a single listener even if
        // setStatusListener runs meanwhile.
        MediaStatusListener listener = statusListener;
        switch (type) {
            case "MEDIA_STATUS": {
                JSONArray statuses = message.optJSONArray("status");
                if (statuses != null && statuses.length() > 0) {
                    // Only the first status entry is kept. A missing mediaSessionId reads as 0,
                    // which makes later session requests fail.
                    mediaStatus = statuses.optJSONObject(0);
                    mediaSessionId = mediaStatus.optLong("mediaSessionId");
                } else {
                    // An empty or missing status list clears the session, so requests that need
                    // one fail until a new status arrives.
                    mediaStatus = null;
                    mediaSessionId = 0L;
                }
                if (listener != null) {
                    listener.onStatusUpdated();
                }
                break;
            }
            case "QUEUE_ITEM_IDS": {
                if (listener != null) {
                    listener.onItemIdsLoaded(idsFromJson(message.optJSONArray("itemIds")));
                }
                break;
            }
            case "QUEUE_ITEMS": {
                JSONArray items = message.optJSONArray("items");
                // A missing items array gives an empty result and no error.
                MediaQueueItem[] queueItems = new MediaQueueItem[items == null ? 0 : items.length()];
                try {
                    for (int i = 0; i < queueItems.length; i++) {
                        queueItems[i] = new MediaQueueItem(items.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    if (tracker != null) {
                        tracker.onFailure(e);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onItemsLoaded(queueItems);
                }
                break;
            }
            case "QUEUE_CHANGE": {
                int[] ids = idsFromJson(message.optJSONArray("itemIds"));
                // A missing sequenceNumber reads as 0.
                int sequenceNumber = message.optInt("sequenceNumber");
                if (listener != null) {
                    String changeType = message.optString("changeType");
                    // Any change type other than INSERT or REMOVE, including a missing one, is
                    // reported as a change.
                    if ("INSERT".equals(changeType)) {
                        listener.onItemsInserted(ids, sequenceNumber);
                    } else if ("REMOVE".equals(changeType)) {
                        listener.onItemsRemoved(ids);
                    } else {
                        listener.onItemsChanged(ids);
                    }
                }
                break;
            }
            case "ERROR": {
                if (listener != null) {
                    // detailedErrorCode is passed as null when absent, not as 0, and a missing
                    // reason is also null.
                    listener.onMediaError(new MediaError(type, requestId,
                            message.has("detailedErrorCode") ? message.optInt("detailedErrorCode") : null,
                            message.optString("reason", null), message.optJSONObject("customData")));
                }
                if (tracker != null) {
                    tracker.onFailure(new RequestFailedException(type, message));
                }
                // Returning here keeps onReply at the end from settling the same tracker a second
                // time.
                return;
            }
            // These reply types only fail their tracker. The status listener is not told.
            case "INVALID_REQUEST":
            case "INVALID_PLAYER_STATE":
            case "LOAD_FAILED":
            case "LOAD_CANCELLED": {
                if (tracker != null) {
                    tracker.onFailure(new RequestFailedException(type, message));
                }
                return;
            }
            // Unknown types change no state and fall through, so their tracker still gets the
            // message as its reply.
            default:
                break;
        }
        // Status and queue messages that carry a request id settle that request with the whole
        // message as well.
        if (tracker != null) {
            tracker.onReply(message);
        }
    }

    /**
     * Ends every request still waiting, as when the session goes away.
     */
    public void failPending(Exception reason) {
        // Removing while iterating is allowed on a ConcurrentHashMap key set. A null from remove
        // means a reply took that tracker first.
        for (Long id : pending.keySet()) {
            RequestTracker tracker = pending.remove(id);
            if (tracker != null) {
                tracker.onFailure(reason);
            }
        }
    }

    public final void sendTracks(RequestTracker tracker, int[] trackIds, int trackIndex, JSONObject customData) {
        JSONObject message = new JSONObject();
        try {
            message.put("activeTrackIds", idsToJson(trackIds));
            if (trackIndex != -1) {
                message.put("trackIndex", trackIndex);
            }
            putCustomData(message, customData);
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        send(tracker, "EDIT_TRACKS_INFO", message, true);
    }

    public final void sendCustomData(RequestTracker tracker, String type, JSONObject customData) {
        JSONObject message = new JSONObject();
        try {
            putCustomData(message, customData);
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        send(tracker, type, message, true);
    }

    /**
     * Gives the message its type and a new request id; requests on a media session fail at once
     * when there is none.
     */
    public final void send(RequestTracker tracker, String type, JSONObject message, boolean needsSession) {
        // The session is checked before an id is taken, so a refused request uses up no id.
        if (needsSession && mediaSessionId == 0L) {
            tracker.onFailure(new IllegalStateException("No current media session"));
            return;
        }
        // The first request gets id 1 and the next gets 2, even across threads, because the
        // counter is atomic.
        long requestId = nextRequestId.getAndIncrement();
        try {
            message.put("type", type);
            message.put("requestId", requestId);
            if (needsSession) {
                // The session id sent is the one current at this moment. A later MEDIA_STATUS may
                // replace it.
                message.put("mediaSessionId", mediaSessionId);
            }
        } catch (JSONException e) {
            tracker.onFailure(e);
            return;
        }
        // The tracker is registered before sending, so a reply that arrives while sendMessage is
        // still running finds it.
        tracker.requestId = requestId;
        pending.put(requestId, tracker);
        try {
            sender.sendMessage(NAMESPACE, message.toString(), requestId);
        } catch (RuntimeException e) {
            pending.remove(requestId);
            tracker.onFailure(e);
        }
    }

    /**
     * A null customData leaves the key out rather than writing a JSON null.
     */
    public static void putCustomData(JSONObject message, JSONObject customData) throws JSONException {
        if (customData != null) {
            message.put("customData", customData);
        }
    }

    public static JSONArray itemsToJson(MediaQueueItem[] items) {
        JSONArray array = new JSONArray();
        for (MediaQueueItem item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    public static JSONArray idsToJson(int[] ids) {
        JSONArray array = new JSONArray();
        for (int id : ids) {
            array.put(id);
        }
        return array;
    }

    public static int[] idsFromJson(JSONArray array) {
        // A null array gives an empty result, and an entry that is not a number becomes 0.
        int[] ids = new int[array == null ? 0 : array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.optInt(i);
        }
        return ids;
    }

    /**
     * Any value outside 1 to 3 maps to REPEAT_OFF, so 0 and 7 both send REPEAT_OFF.
     */
    public static String repeatModeName(int repeatMode) {
        switch (repeatMode) {
            case 1:
                return "REPEAT_ALL";
            case 2:
                return "REPEAT_SINGLE";
            case 3:
                return "REPEAT_ALL_AND_SHUFFLE";
            default:
                return "REPEAT_OFF";
        }
    }
}
