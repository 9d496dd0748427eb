/*
 * Receives named events for a MediaSource, with an int and a new-source flag.
 */
package player;

import media.MediaSource;

public interface MediaEventListener {
    void onMediaEvent(MediaSource mediaSource, String eventName, int i, boolean newSource);
}
