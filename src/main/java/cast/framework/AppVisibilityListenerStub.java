package cast.framework;

import android.os.Parcel;

import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.internal.cast.x_2;

import dynamic.IObjectWrapper;

public abstract class AppVisibilityListenerStub extends x_2 implements AppVisibilityListener {
    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override  // com.google.android.gms.internal.cast.x_2
    public final boolean j(int code, Parcel in, Parcel out, int parcelFlags) {
        switch(code) {
            case 1: {
                // The state is fetched before writeNoException, so a throwing getter leaves no
                // success marker in the reply.
                IObjectWrapper appState = this.getWrappedAppState();
                out.writeNoException();
                m0_2.e(out, appState);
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
