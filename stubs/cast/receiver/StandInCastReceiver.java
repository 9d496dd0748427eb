/*
 * Stand-in for a Cast receiver device (a TV or speaker running the default media receiver), which
 * can't be had here. It takes the media-namespace messages that app.cast.media.MediaChannel
 * sends, keeps one media session's state (media, queue, position, volume, rate, repeat mode,
 * tracks) and answers each request with a MEDIA_STATUS (or QUEUE_ITEM_IDS / QUEUE_ITEMS) carrying
 * the request's id, or with INVALID_REQUEST when the request names a session or items it doesn't
 * have. It plays nothing.
 */
package cast.receiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.cast.media.MediaChannel;

/**
 * This receiver answers inside sendMessage, on the caller's thread, by calling
 * channel.onMessageReceived before sendMessage returns; a networked Cast device answers
 * asynchronously. Until attach has given it a channel, its replies go nowhere.
 */
public class StandInCastReceiver implements MediaChannel.MessageSender {

    public MediaChannel channel;
    public final List<JSONObject> received = new ArrayList<>();
    public final List<JSONObject> queue = new ArrayList<>();
    public long mediaSessionId;
    public int nextItemId = 1;
    public int currentItemId;
    public String playerState = "IDLE";
    public double currentTime;
    public double playbackRate = 1.0;
    public double volumeLevel = 1.0;
    public boolean muted;
    public String repeatMode = "REPEAT_OFF";
    public JSONArray activeTrackIds = new JSONArray();
    public JSONObject customData;

    public void attach(MediaChannel channel) {
        this.channel = channel;
    }

    @Override
    public void sendMessage(String namespace, String message, long requestId) {
        try {
            JSONObject request = new JSONObject(message);
            received.add(request);
            reply(handle(request));
        } catch (JSONException e) {
            reply(error("INVALID_REQUEST", requestId, "INVALID_COMMAND"));
        }
    }

    /**
     * Nothing plays here, unlike a real receiver: currentTime and playerState change only when a
     * request sets them. So the position never advances, no item ever ends on its own, and
     * repeatMode matters only to a QUEUE_UPDATE jump.
     */
    public JSONObject handle(JSONObject request) throws JSONException {
        String type = request.getString("type");
        long requestId = request.getLong("requestId");
        if (request.has("mediaSessionId") && request.getLong("mediaSessionId") != mediaSessionId) {
            return error("INVALID_REQUEST", requestId, "INVALID_MEDIA_SESSION_ID");
        }
        switch (type) {
            case "LOAD": {
                queue.clear();
                JSONObject item = addItem(new JSONObject().put("media", request.getJSONObject("media")), 0);
                startSession(item.getInt("itemId"), request.optDouble("currentTime", 0), request.optBoolean("autoplay", true));
                break;
            }
            case "QUEUE_LOAD": {
                JSONArray items = request.getJSONArray("items");
                if (items.length() == 0) {
                    return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                }
                queue.clear();
                for (int i = 0; i < items.length(); i++) {
                    addItem(items.getJSONObject(i), queue.size());
                }
                int start = Math.max(0, Math.min(request.optInt("startIndex", 0), queue.size() - 1));
                repeatMode = request.optString("repeatMode", repeatMode);
                startSession(queue.get(start).getInt("itemId"), request.optDouble("currentTime", 0), true);
                break;
            }
            case "QUEUE_INSERT": {
                JSONArray items = request.getJSONArray("items");
                int at = queue.size();
                if (request.has("insertBefore")) {
                    at = indexOf(request.getInt("insertBefore"));
                    if (at < 0) {
                        return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                    }
                }
                for (int i = 0; i < items.length(); i++) {
                    addItem(items.getJSONObject(i), at + i);
                }
                if (request.has("currentItemIndex")) {
                    currentItemId = queue.get(at + request.getInt("currentItemIndex")).getInt("itemId");
                    currentTime = request.optDouble("currentTime", 0);
                }
                break;
            }
            case "QUEUE_REMOVE": {
                JSONArray ids = request.getJSONArray("itemIds");
                for (int i = 0; i < ids.length(); i++) {
                    int index = indexOf(ids.getInt(i));
                    if (index < 0) {
                        continue;
                    }
                    queue.remove(index);
                    if (ids.getInt(i) == currentItemId) {
                        currentItemId = queue.isEmpty() ? 0 : queue.get(Math.min(index, queue.size() - 1)).getInt("itemId");
                        currentTime = 0;
                    }
                }
                if (queue.isEmpty()) {
                    playerState = "IDLE";
                }
                break;
            }
            case "QUEUE_UPDATE": {
                if (request.has("currentItemId")) {
                    if (indexOf(request.getInt("currentItemId")) < 0) {
                        return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                    }
                    currentItemId = request.getInt("currentItemId");
                    currentTime = 0;
                }
                if (request.has("jump")) {
                    int index = indexOf(currentItemId) + request.getInt("jump");
                    if ("REPEAT_ALL".equals(repeatMode) && !queue.isEmpty()) {
                        index = Math.floorMod(index, queue.size());
                    }
                    if (index < 0 || index >= queue.size()) {
                        return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                    }
                    currentItemId = queue.get(index).getInt("itemId");
                    currentTime = 0;
                    playerState = "PLAYING";
                }
                if (request.has("currentTime")) {
                    currentTime = request.getDouble("currentTime");
                }
                if (request.has("repeatMode")) {
                    repeatMode = request.getString("repeatMode");
                }
                break;
            }
            case "EDIT_TRACKS_INFO":
                activeTrackIds = request.getJSONArray("activeTrackIds");
                break;
            case "SET_VOLUME": {
                JSONObject data = request.optJSONObject("customData");
                if (data == null || !(data.has("level") || data.has("muted"))) {
                    return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                }
                volumeLevel = Math.max(0, Math.min(1, data.optDouble("level", volumeLevel)));
                muted = data.optBoolean("muted", muted);
                break;
            }
            case "SET_PLAYBACK_RATE": {
                JSONObject data = request.optJSONObject("customData");
                double rate = data == null ? 0 : data.optDouble("playbackRate", 0);
                if (rate < 0.5 || rate > 2.0) {
                    return error("INVALID_REQUEST", requestId, "INVALID_PARAMS");
                }
                playbackRate = rate;
                break;
            }
            case "SET_CUSTOM_DATA":
                customData = request.optJSONObject("customData");
                break;
            case "QUEUE_GET_ITEM_IDS": {
                JSONArray ids = new JSONArray();
                for (JSONObject item : queue) {
                    ids.put(item.getInt("itemId"));
                }
                return new JSONObject().put("type", "QUEUE_ITEM_IDS").put("requestId", requestId).put("itemIds", ids);
            }
            case "QUEUE_GET_ITEMS": {
                JSONArray ids = request.getJSONArray("itemIds");
                JSONArray items = new JSONArray();
                for (int i = 0; i < ids.length(); i++) {
                    int index = indexOf(ids.getInt(i));
                    if (index >= 0) {
                        items.put(queue.get(index));
                    }
                }
                return new JSONObject().put("type", "QUEUE_ITEMS").put("requestId", requestId).put("items", items);
            }
            case "GET_STATUS":
                break;
            default:
                return error("INVALID_REQUEST", requestId, "INVALID_COMMAND");
        }
        return status(requestId);
    }

    public final void startSession(int itemId, double startTime, boolean autoplay) {
        mediaSessionId++;
        currentItemId = itemId;
        currentTime = startTime;
        playerState = autoplay ? "PLAYING" : "PAUSED";
    }

    public final JSONObject addItem(JSONObject item, int index) throws JSONException {
        JSONObject copy = new JSONObject(item.toString());
        copy.put("itemId", nextItemId++);
        queue.add(index, copy);
        return copy;
    }

    public final int indexOf(int itemId) {
        for (int i = 0; i < queue.size(); i++) {
            if (queue.get(i).optInt("itemId") == itemId) {
                return i;
            }
        }
        return -1;
    }

    public JSONObject status(long requestId) throws JSONException {
        JSONArray statuses = new JSONArray();
        if (mediaSessionId != 0) {
            JSONObject status = new JSONObject()
                    .put("mediaSessionId", mediaSessionId)
                    .put("playerState", playerState)
                    .put("currentTime", currentTime)
                    .put("playbackRate", playbackRate)
                    .put("volume", new JSONObject().put("level", volumeLevel).put("muted", muted))
                    .put("repeatMode", repeatMode)
                    .put("currentItemId", currentItemId)
                    .put("activeTrackIds", activeTrackIds);
            int index = indexOf(currentItemId);
            if (index >= 0) {
                status.put("media", queue.get(index).getJSONObject("media"));
            }
            if (customData != null) {
                status.put("customData", customData);
            }
            statuses.put(status);
        }
        return new JSONObject().put("type", "MEDIA_STATUS").put("requestId", requestId).put("status", statuses);
    }

    public static JSONObject error(String type, long requestId, String reason) {
        try {
            return new JSONObject().put("type", type).put("requestId", requestId).put("reason", reason);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void reply(JSONObject message) {
        if (channel != null) {
            channel.onMessageReceived(message.toString());
        }
    }
}
