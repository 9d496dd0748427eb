package cast.framework;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The sessions a CastContext holds, looked up by id.
 */
public interface SessionManager extends IInterface {
    IObjectWrapper getWrappedSessionById(String sessionId);

    boolean isReady();

    String getActiveSessionId();
}
