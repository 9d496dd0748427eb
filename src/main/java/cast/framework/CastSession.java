/*
 * Outgoing interface to a remote session with six void notifications about start, suspension,
 * connection results, disconnects, metadata and status. CastSessionProxy implements it over a
 * binder, and CastConnectionCallbacks calls sendSessionStarted, sendSuspended and
 * sendConnectionResult.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

public interface CastSession extends IInterface {
    void sendApplicationMetadata(ApplicationMetadata applicationMetadata, String first, String second, boolean flag) throws RemoteException;

    void sendConnectionResult(ConnectionResult connectionResult) throws RemoteException;

    void sendDisconnect(int reason) throws RemoteException;

    void sendSessionStarted(Bundle bundle) throws RemoteException;

    void sendStatus(boolean flag, int value) throws RemoteException;

    void sendSuspended(int cause) throws RemoteException;
}
