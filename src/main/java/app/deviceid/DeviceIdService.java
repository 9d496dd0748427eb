/*
 * Client side of a Binder interface that fetches a device id string from another process.
 * asInterface returns the in-process implementation when the binder has one, and otherwise wraps
 * the binder in a proxy. The proxy's getDeviceId writes the interface token, sends transaction 1
 * and reads back a string. Both sides must use the same descriptor string and transaction code for
 * the call to match.
 */
package app.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdService extends IInterface
{

    public abstract String getDeviceId()
        throws RemoteException;

    abstract class DeviceIdServiceStub extends Binder
        implements DeviceIdService
    {

        public static DeviceIdService asInterface(IBinder binder)
        {
            // A null binder gives a null result, so callers must check before calling getDeviceId.
            if (binder == null)
                return null;
            IInterface localInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            // queryLocalInterface finds an object only when the binder's owner is in this process,
            // and then calls skip parceling entirely.
            if (localInterface != null && localInterface instanceof DeviceIdService)
                return (DeviceIdService)localInterface;
            return new DeviceIdServiceProxy(binder);
        }

        public static class DeviceIdServiceProxy
            implements DeviceIdService
        {

            public IBinder asBinder()
            {
                return remote;
            }

            public String getDeviceId()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Transaction 1 returns the device id as a string
                    remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply,
                    // before the string is read.
                    reply.readException();
                    return reply.readString();
                }
                finally
                {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public IBinder remote;

            public DeviceIdServiceProxy(IBinder binder)
            {
                remote = binder;
            }
        }
    }

}
