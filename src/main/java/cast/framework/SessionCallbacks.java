/*
 * Callback interface for a session's lifecycle notifications, each carrying a Bundle, plus
 * visibility, a start time and a wrapped session; SessionCallbacksAdapter implements it by
 * delegation.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface SessionCallbacks extends IInterface {
    long getStartTime();

    IObjectWrapper getWrappedSession();

    void notifyEnding(Bundle bundle);

    void notifyResuming(Bundle bundle);

    void notifyStarted(Bundle bundle);

    void notifyStarting(Bundle bundle);

    void notifySuspended(Bundle bundle);

    void notifyVisibility(boolean visible);
}
