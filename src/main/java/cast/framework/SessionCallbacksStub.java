/*
 * Receives SessionCallbacks calls on the binder side, registered under the ISession interface
 * descriptor.
 */
package cast.framework;

import com.google.android.gms.internal.cast.zzb;

/**
 * Binder side of SessionCallbacks.
 */
public abstract class SessionCallbacksStub extends zzb implements SessionCallbacks {
    public SessionCallbacksStub() {
        super("com.google.android.gms.cast.framework.ISession");
    }
}
