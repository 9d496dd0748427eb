/*
 * Adapts a SessionDelegate to the SessionCallbacks binder interface by forwarding every call to it
 * unchanged. Bundles are passed through without inspection.
 */
package cast.framework;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SessionCallbacksAdapter extends SessionCallbacksStub {
    public final SessionDelegate session;

    public SessionCallbacksAdapter(SessionDelegate session, SessionManagerOptions sessionManagerOptions) {
        this.session = session;
    }

    @Override
    public final void notifyStarting(Bundle options) {
        this.session.notifyStarting(options);
    }

    @Override
    public final void notifyStarted(Bundle options) {
        this.session.notifyStarted(options);
    }

    @Override
    public final void notifyEnding(Bundle options) {
        this.session.notifyEnding(options);
    }

    /**
     * Wraps the delegate itself, not this adapter, so a receiver that unwraps it, as
     * SessionManagerListenerAdapter does, gets a SessionDelegate back.
     */
    @Override
    public final IObjectWrapper getWrappedSession() {
        return ObjectWrapper.wrap(this.session);
    }

    @Override
    public final void notifyResuming(Bundle options) {
        this.session.notifyResuming(options);
    }

    @Override
    public final void notifyVisibility(boolean visible) {
        this.session.notifyVisibility(visible);
    }

    @Override
    public final void notifySuspended(Bundle options) {
        this.session.notifySuspended(options);
    }

    /**
     * The start time comes straight from the delegate, so it reflects whatever that object reports
     * at call time.
     */
    @Override
    public final long getStartTime() {
        return this.session.getStartTime();
    }
}
