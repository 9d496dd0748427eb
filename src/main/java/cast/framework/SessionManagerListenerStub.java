/*
 * Binder-side receiver of session manager events under the ISessionManagerListener descriptor.
 * Each event arrives with the session wrapped as an IObjectWrapper, in the same steps
 * SessionListener names, and subclasses unwrap and handle them.
 */
package cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.cast.zzb;

/**
 * Binder side of a session manager listener: each event carries the wrapped session.
 */
public abstract class SessionManagerListenerStub extends zzb {
    /**
     * The descriptor string names the interface this stub answers for, so it has to match the one
     * the sending side uses.
     */
    public SessionManagerListenerStub() {
        super("com.google.android.gms.cast.framework.ISessionManagerListener");
    }

    public abstract void notifySessionStarting(IObjectWrapper wrappedSession);

    public abstract void notifySessionStarted(IObjectWrapper wrappedSession, String sessionId);

    public abstract void notifySessionStartFailed(IObjectWrapper wrappedSession, int error);

    public abstract void notifySessionEnding(IObjectWrapper wrappedSession);

    public abstract void notifySessionEnded(IObjectWrapper wrappedSession, int cause);

    public abstract void notifySessionResuming(IObjectWrapper wrappedSession, String sessionId);

    public abstract void notifySessionResumed(IObjectWrapper wrappedSession, boolean wasSuspended);

    public abstract void notifySessionResumeFailed(IObjectWrapper wrappedSession, int error);

    public abstract void notifySessionSuspended(IObjectWrapper wrappedSession, int reason);

    public abstract IObjectWrapper getWrappedSession();
}
