/*
 * Receives each step of a session's life together with the session's delegate. Failures, ends and
 * suspends carry an int code, and the started and resuming steps carry the session id.
 */
package cast.framework;

/**
 * Told of each step of a session's life.
 */
public interface SessionListener {
    void onSessionStarting(SessionDelegate session);

    void onSessionStarted(SessionDelegate session, String sessionId);

    void onSessionStartFailed(SessionDelegate session, int error);

    void onSessionEnding(SessionDelegate session);

    void onSessionEnded(SessionDelegate session, int error);

    void onSessionResuming(SessionDelegate session, String sessionId);

    void onSessionResumed(SessionDelegate session, boolean wasSuspended);

    void onSessionResumeFailed(SessionDelegate session, int error);

    void onSessionSuspended(SessionDelegate session, int reason);
}
