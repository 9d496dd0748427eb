/*
 * Receives SessionManager calls on the binder side, registered under the ISessionManager interface
 * descriptor.
 */
package cast.framework;

import com.google.android.gms.internal.cast.zzb;

/**
 * Binder side of SessionManager.
 */
public abstract class SessionManagerStub extends zzb implements SessionManager {
    public SessionManagerStub() {
        super("com.google.android.gms.cast.framework.ISessionManager");
    }
}
