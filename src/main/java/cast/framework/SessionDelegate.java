/*
 * Holds one receiver session's id, start time and visibility. Subclasses act on the start, end,
 * resume and suspend notices, and the session is passed across binder wrapped as an
 * IObjectWrapper.
 */
package cast.framework;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * One session with a receiver: the session manager tells it of its life through these calls.
 */
public abstract class SessionDelegate {

    public final String sessionId;
    public long startTime;
    public boolean visible;

    public SessionDelegate(String sessionId) {
        this.sessionId = sessionId;
    }

    public abstract void notifyStarting(Bundle options);

    public abstract void notifyStarted(Bundle options);

    public abstract void notifyEnding(Bundle options);

    public abstract void notifyResuming(Bundle options);

    public abstract void notifySuspended(Bundle options);

    /**
     * Only records the flag; no notice or listener call follows.
     */
    public void notifyVisibility(boolean visible) {
        this.visible = visible;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Wraps this object itself, so unwrapping the result gives this delegate back.
     */
    public IObjectWrapper getWrappedSession() {
        return ObjectWrapper.wrap(this);
    }
}
