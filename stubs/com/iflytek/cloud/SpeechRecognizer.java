// Stand-in for the iFlytek MSC SDK (vendor, not served). No speech service can be reached here, so no
// audio is recorded: startListening() opens a session and reports its beginning, and a caller (a test)
// feeds the recognized text with feedResult(), which the session's listener receives as the service's
// results; the last piece ends the session.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private static SpeechRecognizer recognizer;

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    private boolean speaking;

    private SpeechRecognizer() {
    }

    public static synchronized SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return recognizer;
    }

    public static synchronized SpeechRecognizer getRecognizer() {
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public synchronized int startListening(RecognizerListener listener) {
        this.listener = listener;
        speaking = true;
        main.post(listener::onBeginOfSpeech);
        return 0;
    }

    /** Ends the speech part of the session; results fed afterwards still reach it. */
    public synchronized void stopListening() {
        if (listener != null && speaking) {
            speaking = false;
            main.post(listener::onEndOfSpeech);
        }
    }

    /** Hands a recognition result (the service's JSON) to the session; the last piece closes it. */
    public synchronized void feedResult(String json, boolean isLast) {
        final RecognizerListener current = listener;
        if (current == null) {
            return;
        }
        if (isLast) {
            if (speaking) {
                speaking = false;
                main.post(current::onEndOfSpeech);
            }
            listener = null;
        }
        main.post(() -> current.onResult(new RecognizerResult(json), isLast));
    }

    /** Ends the session without results; its listener hears nothing more. */
    public synchronized void cancel() {
        listener = null;
        speaking = false;
    }

    /** Releases the recognizer; createRecognizer makes a new one. */
    public boolean destroy() {
        cancel();
        synchronized (SpeechRecognizer.class) {
            if (recognizer == this) {
                recognizer = null;
            }
        }
        return true;
    }
}
