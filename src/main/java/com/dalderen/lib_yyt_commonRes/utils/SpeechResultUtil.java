package com.dalderen.lib_yyt_commonRes.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text of one speech-recognizer result: its JSON lists words under "ws", each with its
 * candidates under "cw"; the first candidate's "w" of each word, joined.
 */
public abstract class SpeechResultUtil {

    public static String parse(String json) {
        StringBuilder text = new StringBuilder();
        if (json == null || json.isEmpty()) {
            return "";
        }
        try {
            JSONArray words = new JSONObject(json).optJSONArray("ws");
            if (words == null) {
                return "";
            }
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (JSONException e) {
            return "";
        }
        return text.toString();
    }
}
