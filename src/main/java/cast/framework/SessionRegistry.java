package cast.framework;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the sessions by id and which one is active.
 */
public class SessionRegistry {
    public final Map<String, SessionDelegate> sessions = new LinkedHashMap<>();
    public String activeSessionId;

    public void addSession(SessionDelegate session) {
        sessions.put(session.sessionId, session);
    }

    public void setActiveSessionId(String sessionId) {
        activeSessionId = sessionId;
    }

    public SessionDelegate getSession(String sessionId) {
        return sessions.get(sessionId);
    }

    /**
     * Ready once a session is active.
     */
    public boolean isReady() {
        return activeSessionId != null && sessions.containsKey(activeSessionId);
    }

    public String getActiveSessionId() {
        return activeSessionId;
    }
}
