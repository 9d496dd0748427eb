package app.surface;

/**
 * Surface types handed out by encoders.
 */
public abstract class Surfaces {

    /** An encoder's input surface (EncodedFrameSource.getSurface). */
    public interface SurfaceHandle {
    }
}
