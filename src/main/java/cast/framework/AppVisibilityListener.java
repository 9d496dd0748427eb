/*
 * Binder interface whose three calls AppVisibilityListenerStub dispatches by integer code.
 */
package cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface AppVisibilityListener extends IInterface {
    void onBackground();

    void onForeground();

    IObjectWrapper getWrappedAppState();
}
