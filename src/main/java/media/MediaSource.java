package media;

/**
 * A media item that a player reports events for (MediaEventListener).
 */
public interface MediaSource {
}
