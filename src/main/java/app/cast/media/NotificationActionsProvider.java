/*
 * Binder interface that gives notification actions and the indices of the actions shown in compact
 * view.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NotificationActionsProvider extends IInterface {
    List getActions() throws RemoteException;

    int[] getCompactViewIndices() throws RemoteException;
}
