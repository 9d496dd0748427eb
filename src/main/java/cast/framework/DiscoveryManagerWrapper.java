/*
 * Keeps RemoteException from reaching callers that fetch the discovery manager's wrapped object:
 * the failure is logged under the DiscoveryManager tag and null is returned instead.
 */
package cast.framework;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.cast.internal.Logger;

public final class DiscoveryManagerWrapper {
    public static final Logger logger;
    public final DiscoveryManager discoveryManager;

    static {
        logger = new Logger("DiscoveryManager");
    }

    public DiscoveryManagerWrapper(DiscoveryManager discoveryManager) {
        this.discoveryManager = discoveryManager;
    }

    /**
     * Returns whatever getWrappedThis returns, or null after a RemoteException, so callers must
     * handle null.
     */
    public final IObjectWrapper fetchWrappedThis() {
        try {
            return this.discoveryManager.getWrappedThis();
        }
        catch(RemoteException remoteException) {
            DiscoveryManagerWrapper.logger.e(remoteException, "Unable to call %s on %s.", new Object[]{"getWrappedThis", DiscoveryManager.class.getSimpleName()});
            return null;
        }
    }
}
