package app.loading;

/**
 * What a page holder may be handed along with its layout; the page loader builds its holders without one.
 */
public interface IndexIntent {
}
