/*
 * Receiving side of the connection controller: zza reads arguments from in, in the order the
 * sender wrote them, calls the matching abstract method and writes a no-exception reply.
 */
package cast.framework;

import android.os.Parcel;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.internal.cast.zzb;

public abstract class CastConnectionControllerStub extends zzb implements CastConnectionController {
    public CastConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    /**
     * Codes: 1 resumeSession, 2 startSession, 3 removeSession, 4 setConnectionState, 5 returns a
     * fixed integer; anything else returns false without reading or writing.
     */
    @Override  // com.google.android.gms.internal.cast.zzb
    public final boolean zza(int code, Parcel in, Parcel out, int parcelFlags) {
        switch(code) {
            case 1: {
                // The two strings are read by position, so swapping these reads would swap the
                // arguments passed to resumeSession.
                String first = in.readString();
                String second = in.readString();
                zzc.zzb(in);
                this.resumeSession(first, second);
                out.writeNoException();
                return true;
            }
            case 2: {
                String value = in.readString();
                // LaunchOptions is read through its CREATOR after the string; the read order must
                // match how the caller packed the parcel.
                LaunchOptions launchOptions = (LaunchOptions)zzc.zza(in, LaunchOptions.CREATOR);
                zzc.zzb(in);
                this.startSession(value, launchOptions);
                out.writeNoException();
                return true;
            }
            case 3: {
                String value = in.readString();
                zzc.zzb(in);
                this.removeSession(value);
                out.writeNoException();
                return true;
            }
            case 4: {
                int state = in.readInt();
                zzc.zzb(in);
                this.setConnectionState(state);
                out.writeNoException();
                return true;
            }
            case 5: {
                // interface version
                out.writeNoException();
                out.writeInt(12451000);
                return true;
            }
        }
        return false;
    }
}
