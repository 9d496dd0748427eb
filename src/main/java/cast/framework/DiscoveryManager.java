/*
 * Remote interface with one call returning a wrapped object; DiscoveryManagerProxy implements it.
 */
package cast.framework;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface DiscoveryManager extends IInterface {
    IObjectWrapper getWrappedThis() throws RemoteException;
}
