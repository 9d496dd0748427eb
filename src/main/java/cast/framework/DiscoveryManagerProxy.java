/*
 * Binder-side implementation of DiscoveryManager with a single call.
 */
package cast.framework;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zza;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DiscoveryManagerProxy extends zza implements DiscoveryManager {
    public DiscoveryManagerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.cast.framework.IDiscoveryManager");
    }

    @Override
    public final IObjectWrapper getWrappedThis() throws RemoteException {
        Parcel parcel = this.zza();
        // The call is tagged 5; the returned parcel holds a strong binder, which is turned into an
        // IObjectWrapper before the parcel is recycled.
        parcel = this.zzb(5, parcel);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // Recycling must come after the read, since a recycled parcel cannot be read.
        parcel.recycle();
        return wrapper;
    }
}
