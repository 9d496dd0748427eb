/*
 * Relays the connection lifecycle of a CastClient to its remote CastSession and, on connect, to
 * its connection controller and listener. Each callback fetches the session through CastClient's
 * static accessors and does nothing when it is null. A RemoteException is caught and logged with
 * the callback name and the CastSession type, and is not rethrown, so it does not reach the caller
 * of these callbacks.
 */
package cast.framework;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

import connection.SpUtil;

public final class CastConnectionCallbacks extends SpUtil {
    public final CastClient client;

    public CastConnectionCallbacks(CastClient client, ClientOptions clientOptions) {
        this.client = client;
    }

    @Override
    public final void onConnected() {
        // With no session nothing is sent, and the listener is not told either.
        if(CastClient.getCastSession(this.client) != null) {
            // An exception raised inside this try skips whatever remains of it, for example
            // sendSessionStarted when the controller call fails, but the listener below is still
            // notified.
            try {
                if(CastClient.getConnectionController(this.client) != null) {
                    CastClient.getConnectionController(this.client).onSessionReady();
                }
                CastClient.getCastSession(this.client).sendSessionStarted(null);
            }
            catch(RemoteException remoteException) {
                CastClient.getLogger().e(remoteException, "Unable to call %s on %s.", new Object[]{"onConnected", CastSession.class.getSimpleName()});
            }
            if(CastClient.getListener(this.client) != null) {
                CastClient.getListener(this.client).notifyConnected();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int connectionSuspendedCause) {
        if(CastClient.getCastSession(this.client) == null) {
            return;
        }
        try {
            CastClient.getCastSession(this.client).sendSuspended(connectionSuspendedCause);
        }
        catch(RemoteException remoteException) {
            CastClient.getLogger().e(remoteException, "Unable to call %s on %s.", new Object[]{"onConnectionSuspended", CastSession.class.getSimpleName()});
        }
    }

    @Override
    public final void onConnectionFailed(int errorCode) {
        if(CastClient.getCastSession(this.client) == null) {
            return;
        }
        try {
            CastClient.getCastSession(this.client).sendConnectionResult(new ConnectionResult(errorCode));
        }
        catch(RemoteException remoteException) {
            CastClient.getLogger().e(remoteException, "Unable to call %s on %s.", new Object[]{"onConnectionFailed", CastSession.class.getSimpleName()});
        }
    }

    /**
     * Sends the same kind of sendConnectionResult as onConnectionFailed, a ConnectionResult built
     * from the raw errorCode, so the session receives both failure and disconnection through one
     * method.
     */
    @Override
    public final void onDisconnected(int errorCode) {
        if(CastClient.getCastSession(this.client) == null) {
            return;
        }
        try {
            CastClient.getCastSession(this.client).sendConnectionResult(new ConnectionResult(errorCode));
        }
        catch(RemoteException remoteException) {
            CastClient.getLogger().e(remoteException, "Unable to call %s on %s.", new Object[]{"onDisconnected", CastSession.class.getSimpleName()});
        }
    }
}
