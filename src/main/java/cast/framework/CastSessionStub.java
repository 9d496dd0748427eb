/*
 * Turns an IBinder into a CastSession, returning a local implementation when one exists and a
 * CastSessionProxy otherwise.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.zzb;

public abstract class CastSessionStub extends zzb implements CastSession {
    /**
     * A null binder gives null; queryLocalInterface with the ICastSession descriptor returns a
     * same-process object, used directly when it is a CastSession, so only other binders are
     * wrapped in the proxy.
     */
    public static CastSession asInterface(IBinder binder) {
        IInterface castSession;
        if(binder == null) {
            return null;
        }
        IInterface session = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastSession");
        if(session instanceof CastSession) {
            castSession = session;
            return ((CastSession)castSession);
        }
        return new CastSessionProxy(binder);
    }

    protected CastSessionStub() {
        super("com.google.android.gms.cast.framework.ICastSession");
    }
}
