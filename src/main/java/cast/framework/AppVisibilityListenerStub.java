/*
 * Receiving side of the visibility listener: zza maps an incoming integer code to one of the
 * abstract listener methods and writes the reply into out.
 */
package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzb;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class AppVisibilityListenerStub extends zzb implements AppVisibilityListener {
    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    /**
     * Codes 1 to 4 are handled and return true; any other code returns false without touching out.
     * No code reads from in, since none of these calls take arguments.
     */
    @Override  // com.google.android.gms.internal.cast.zzb
    public final boolean zza(int code, Parcel in, Parcel out, int parcelFlags) {
        switch(code) {
            case 1: {
                IObjectWrapper appState = this.getWrappedAppState();
                // writeNoException must come before the result so the reader can check for an
                // exception before it reads the wrapper.
                out.writeNoException();
                zzc.zze(out, appState);
                return true;
            }
            case 2: {
                this.onForeground();
                out.writeNoException();
                return true;
            }
            case 3: {
                this.onBackground();
                out.writeNoException();
                return true;
            }
            case 4: {
                // interface version
                out.writeNoException();
                out.writeInt(12451000);
                return true;
            }
        }
        return false;
    }
}
