/*
 * Remote entry point returning discovery and session managers and accepting an
 * AppVisibilityListener; each call may throw RemoteException.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

public interface CastContext extends IInterface {
    DiscoveryManager getDiscoveryManager() throws RemoteException;

    SessionManager getSessionManager() throws RemoteException;

    void setAppVisibilityListener(AppVisibilityListener listener) throws RemoteException;
}
