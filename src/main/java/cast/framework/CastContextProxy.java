/*
 * Calls a cast context through its binder. Each getter sends one transaction code and reads a
 * binder back from the reply, while the listener setter sends the listener and reads no reply.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

/**
 * Client-side proxy for ICastContext. Codes sent: 1 session manager, 2 discovery manager, 3 app
 * visibility listener.
 */
public final class CastContextProxy extends zza implements CastContext {
    public CastContextProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastContext");
    }

    @Override
    public final SessionManager getSessionManager() throws RemoteException {
        Parcel reply = this.zzb(1, this.zza());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // No binder in the reply means no session manager, returned as null. Otherwise the local
        // interface registered under the ISessionManager descriptor is returned.
        if (binder == null) {
            return null;
        }
        return (SessionManager) binder.queryLocalInterface("com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final DiscoveryManager getDiscoveryManager() throws RemoteException {
        Parcel reply = this.zzb(2, this.zza());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // Unlike the session manager, the discovery manager binder is wrapped in
        // DiscoveryManagerProxy instead of being looked up locally.
        return binder == null ? null : new DiscoveryManagerProxy(binder);
    }

    @Override
    public final void setAppVisibilityListener(AppVisibilityListener listener) throws RemoteException {
        Parcel parcel = this.zza();
        zzc.zze(parcel, listener);
        this.zzc(3, parcel);
    }
}
