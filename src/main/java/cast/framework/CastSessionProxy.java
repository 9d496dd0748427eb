package cast.framework;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.m0_2;

/**
 * Client-side proxy for ICastSession. Codes sent: 1 session started, 2 suspended, 3 connection
 * result, 4 application metadata, 5 disconnect, 6 status. They must match the remote side's
 * dispatch.
 */
public final class CastSessionProxy extends a_2 implements CastSession {
    public CastSessionProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.ICastSession");
    }

    @Override
    public final void sendSuspended(int cause) throws RemoteException {
        Parcel parcel = this.j();
        parcel.writeInt(cause);
        this.p0(2, parcel);
    }

    @Override
    public final void sendStatus(boolean flag, int value) throws RemoteException {
        Parcel parcel = this.j();
        ClassLoader classLoader = m0_2.a;
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeInt(0);
        this.p0(6, parcel);
    }

    @Override
    public final void sendConnectionResult(ConnectionResult connectionResult) throws RemoteException {
        Parcel parcel = this.j();
        m0_2.c(parcel, connectionResult);
        this.p0(3, parcel);
    }

    @Override
    public final void sendDisconnect(int reason) throws RemoteException {
        Parcel parcel = this.j();
        parcel.writeInt(reason);
        this.p0(5, parcel);
    }

    @Override
    public final void sendApplicationMetadata(ApplicationMetadata applicationMetadata, String first, String second, boolean flag) throws RemoteException {
        Parcel parcel = this.j();
        // Layout is the metadata, then first, then second, then the flag as an int 1 or 0. The
        // receiver reads in this same order.
        m0_2.c(parcel, applicationMetadata);
        parcel.writeString(first);
        parcel.writeString(second);
        parcel.writeInt(flag ? 1 : 0);
        this.p0(4, parcel);
    }

    @Override
    public final void sendSessionStarted(Bundle bundle) throws RemoteException {
        Parcel parcel = this.j();
        m0_2.c(parcel, null);
        this.p0(1, parcel);
    }
}
