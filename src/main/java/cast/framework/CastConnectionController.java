/*
 * Binder interface for session control; CastConnectionControllerStub reads each call's arguments
 * from a parcel and dispatches it here by integer code.
 */
package cast.framework;

import android.os.IInterface;

import com.google.android.gms.cast.LaunchOptions;

public interface CastConnectionController extends IInterface {
    void removeSession(String value);

    void resumeSession(String first, String second);

    void setConnectionState(int state);

    void startSession(String value, LaunchOptions launchOptions);
}
