/*
 * Turns an IBinder into a CastContext and fixes the descriptor for local implementations.
 */
package cast.framework;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.cast.zzb;

public abstract class CastContextStub extends zzb implements CastContext {
    /**
     * A null binder gives null; a binder whose local interface for the ICastContext descriptor is
     * already a CastContext is returned as is, which happens within one process; any other binder
     * is wrapped in a CastContextProxy.
     */
    public static CastContext asInterface(IBinder binder) {
        IInterface castContext;
        if(binder == null) {
            return null;
        }
        IInterface context = binder.queryLocalInterface("com.google.android.gms.cast.framework.ICastContext");
        if(context instanceof CastContext) {
            castContext = context;
            return ((CastContext)castContext);
        }
        return new CastContextProxy(binder);
    }

    protected CastContextStub() {
        super("com.google.android.gms.cast.framework.ICastContext");
    }
}
