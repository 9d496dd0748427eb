package connection;

/**
 * Connection events of a cast device connection; a subclass overrides the ones it needs.
 */
public abstract class SpUtil {

    public void onConnected() {
    }

    public void onConnectionSuspended(int connectionSuspendedCause) {
    }

    public void onConnectionFailed(int errorCode) {
    }

    public void onDisconnected(int errorCode) {
    }
}
