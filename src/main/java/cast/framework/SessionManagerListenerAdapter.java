/*
 * Adapts a typed SessionListener to the SessionManagerListenerStub binder callbacks. Every notify
 * method unwraps the incoming IObjectWrapper to a SessionDelegate and forwards it, with its extra
 * argument, only when it is an instance of sessionClass and a listener is set; otherwise the event
 * is dropped silently. The listener therefore sees sessions of sessionClass alone.
 */
package cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SessionManagerListenerAdapter extends SessionManagerListenerStub {
    public final SessionListener listener;
    /**
     * Filter applied to every event; a subclass instance passes, since isInstance accepts
     * subclasses.
     */
    public final Class sessionClass;

    public SessionManagerListenerAdapter(SessionListener listener, Class sessionClass) {
        this.listener = listener;
        this.sessionClass = sessionClass;
    }

    @Override
    public final void notifySessionStarting(IObjectWrapper wrappedSession) {
        // The cast to SessionDelegate happens before the filter, so an unwrapped object of another
        // type throws ClassCastException here instead of being skipped. A null result passes the
        // cast but fails isInstance, so it is dropped.
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        // Example: with sessionClass set to one SessionDelegate subclass, a session of a sibling
        // subclass fails isInstance and the listener never hears about it. All nine notify methods
        // share this check.
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionStarting(((SessionDelegate)this.sessionClass.cast(session)));
        }
    }

    @Override
    public final void notifySessionStarted(IObjectWrapper wrappedSession, String sessionId) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionStarted(((SessionDelegate)this.sessionClass.cast(session)), sessionId);
        }
    }

    @Override
    public final void notifySessionStartFailed(IObjectWrapper wrappedSession, int error) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionStartFailed(((SessionDelegate)this.sessionClass.cast(session)), error);
        }
    }

    @Override
    public final void notifySessionEnding(IObjectWrapper wrappedSession) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionEnding(((SessionDelegate)this.sessionClass.cast(session)));
        }
    }

    @Override
    public final void notifySessionEnded(IObjectWrapper wrappedSession, int cause) {
        // Extra arguments such as cause or error codes are forwarded untouched and never
        // interpreted here.
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionEnded(((SessionDelegate)this.sessionClass.cast(session)), cause);
        }
    }

    @Override
    public final void notifySessionResuming(IObjectWrapper wrappedSession, String sessionId) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionResuming(((SessionDelegate)this.sessionClass.cast(session)), sessionId);
        }
    }

    @Override
    public final void notifySessionResumed(IObjectWrapper wrappedSession, boolean wasSuspended) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionResumed(((SessionDelegate)this.sessionClass.cast(session)), wasSuspended);
        }
    }

    @Override
    public final void notifySessionResumeFailed(IObjectWrapper wrappedSession, int error) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionResumeFailed(((SessionDelegate)this.sessionClass.cast(session)), error);
        }
    }

    @Override
    public final void notifySessionSuspended(IObjectWrapper wrappedSession, int reason) {
        SessionDelegate session = (SessionDelegate)ObjectWrapper.unwrap(wrappedSession);
        if(this.sessionClass.isInstance(session) && this.listener != null) {
            this.listener.onSessionSuspended(((SessionDelegate)this.sessionClass.cast(session)), reason);
        }
    }

    /**
     * Returns the listener wrapped, not a session; unwrapping it on the other side yields this
     * SessionListener.
     */
    @Override
    public final IObjectWrapper getWrappedSession() {
        return ObjectWrapper.wrap(this.listener);
    }
}
