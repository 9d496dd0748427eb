/*
 * Exposes a SessionRegistry through the SessionManagerStub interface, answering each query by
 * asking the registry.
 */
package cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionManagerAdapter extends SessionManagerStub {
    public final SessionRegistry sessionManager;

    public SessionManagerAdapter(SessionRegistry sessionRegistry, CastContextOptions options) {
        this.sessionManager = sessionRegistry;
    }

    @Override
    public final IObjectWrapper getWrappedSessionById(String sessionId) {
        // When the registry returns null for the id, null is returned rather than a wrapper;
        // otherwise the session supplies its own wrapped form.
        SessionDelegate session = this.sessionManager.getSession(sessionId);
        if(session == null) {
            return null;
        }
        return session.getWrappedSession();
    }

    @Override
    public final boolean isReady() {
        return this.sessionManager.isReady();
    }

    @Override
    public final String getActiveSessionId() {
        return this.sessionManager.getActiveSessionId();
    }
}
