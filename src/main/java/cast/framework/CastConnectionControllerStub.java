package cast.framework;

import android.os.Parcel;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.internal.cast.x_2;

public abstract class CastConnectionControllerStub extends x_2 implements CastConnectionController {
    public CastConnectionControllerStub() {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
    }

    @Override  // com.google.android.gms.internal.cast.x_2
    public final boolean j(int code, Parcel in, Parcel out, int parcelFlags) {
        switch(code) {
            case 1: {
                String first = in.readString();
                String second = in.readString();
                m0_2.b(in);
                // The strings are passed to resumeSession in the order they were read.
                this.resumeSession(first, second);
                out.writeNoException();
                return true;
            }
            case 2: {
                String value = in.readString();
                LaunchOptions launchOptions = (LaunchOptions)m0_2.a(in, LaunchOptions.CREATOR);
                m0_2.b(in);
                this.startSession(value, launchOptions);
                out.writeNoException();
                return true;
            }
            case 3: {
                String value = in.readString();
                m0_2.b(in);
                this.removeSession(value);
                out.writeNoException();
                return true;
            }
            case 4: {
                int state = in.readInt();
                m0_2.b(in);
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
