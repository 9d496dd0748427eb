/*
 * Holds the key names for speech settings and builds a default settings map from them. Each call
 * to getConfig returns a new insertion-ordered map. In it, the app id, key and secret entries hold
 * fixed text, volume reporting is off, and the wake-up resource points at a file in the assets
 * folder.
 */
package com.dalderen.speech;

import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * 语音公共配置常量
 *
 */
public final class SpeechConfig {

    public final static SpeechConfig instance = new SpeechConfig();

    //Application Meta-data Key
    public final static String APP_ID = "appid";
    public final static String KEY = "key";
    public final static String SECRET = "secret";

    //Configuration key
    public final static String ENABLE_ACCEPT_AUDIO_VOLUME = "accept-audio-volume";
    public final static String KWS_FILE = "kws-file";

    public final LinkedHashMap getConfig() {
        return MapsKt.linkedMapOf(
                new Pair<String, Object>(SpeechConfig.APP_ID, "YOUR_APP_ID"),
                new Pair<String, Object>(SpeechConfig.KEY, "YOUR_API_KEY"),
                new Pair<String, Object>(SpeechConfig.SECRET, "YOUR_SECRET"),
                new Pair<String, Object>(SpeechConfig.ENABLE_ACCEPT_AUDIO_VOLUME, false),
                //assets目录下的唤醒资源
                new Pair<String, Object>(SpeechConfig.KWS_FILE, "assets:///WakeUp.bin")
        );
    }
}
