package cast.framework;

import com.google.android.gms.cast.internal.Logger;

/**
 * The connection to one cast device: the session it serves, the controller told when the
 * session is ready, and the listener told of the connection and of route events.
 */
public class CastClient {

    public static final Logger logger = new Logger("CastClient");

    public interface ConnectionController {
        void onSessionReady();
    }

    public interface Listener {
        void notifyConnected();

        void onEvent(String sinkId, long startDurationMillis, int eventType, long startOffsetMillis, long endOffsetMillis);
    }

    public CastSession castSession;
    public ConnectionController connectionController;
    public Listener listener;

    public CastClient(CastSession castSession, ConnectionController connectionController, Listener listener) {
        this.castSession = castSession;
        this.connectionController = connectionController;
        this.listener = listener;
    }

    public static CastSession getCastSession(CastClient client) {
        return client.castSession;
    }

    public static ConnectionController getConnectionController(CastClient client) {
        return client.connectionController;
    }

    public static Listener getListener(CastClient client) {
        return client.listener;
    }

    public static Logger getLogger() {
        return logger;
    }
}
