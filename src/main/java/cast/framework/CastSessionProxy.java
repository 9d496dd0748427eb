/*
 * Implements CastSession over an IBinder: each method takes a parcel from zza(), writes its
 * arguments in a fixed order and passes the parcel with a per-method integer to zzc. The integers
 * are sendSessionStarted 1, sendSuspended 2, sendConnectionResult 3, sendApplicationMetadata 4,
 * sendDisconnect 5 and sendStatus 6; none of the methods reads a result.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;

public final class CastSessionProxy extends zza implements CastSession {
    /**
     * The descriptor string passed with the binder names ICastSession, the same one
     * CastSessionStub uses.
     */
    public CastSessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void sendSuspended(int cause) throws RemoteException {
        Parcel parcel = this.zza();
        parcel.writeInt(cause);
        this.zzc(2, parcel);
    }

    @Override
    public final void sendStatus(boolean flag, int value) throws RemoteException {
        Parcel parcel = this.zza();
        // Booleans travel as an int, 1 for true and 0 for false, so the receiver must read an int
        // here.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeInt(value);
        this.zzc(6, parcel);
    }

    @Override
    public final void sendConnectionResult(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = this.zza();
        zzc.zzc(parcel, connectionResult);
        this.zzc(3, parcel);
    }

    @Override
    public final void sendDisconnect(int reason) throws RemoteException {
        Parcel parcel = this.zza();
        parcel.writeInt(reason);
        this.zzc(5, parcel);
    }

    @Override
    public final void sendApplicationMetadata(ApplicationMetadata applicationMetadata, String first, String second, boolean flag) throws RemoteException {
        Parcel parcel = this.zza();
        // Argument order is the wire layout: metadata, then the two strings, then the flag as 1 or
        // 0; reordering these writes would change what the receiver decodes.
        zzc.zzc(parcel, applicationMetadata);
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeInt(flag ? 1 : 0);
        this.zzc(4, parcel);
    }

    @Override
    public final void sendSessionStarted(Bundle bundle) throws RemoteException {
        Parcel parcel = this.zza();
        zzc.zzc(parcel, bundle);
        this.zzc(1, parcel);
    }
}
