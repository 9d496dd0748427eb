package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.WrappedObject;

public final class ImagePickerProxy extends com.google.android.gms.internal.cast.a_2 implements IImagePicker {
    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final WrappedObject getImagePicker() throws RemoteException {
        Parcel reply = m(2, j());
        WrappedObject result = WrappedObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        // The binder is read and wrapped before the reply is recycled. The returned wrapper does
        // not depend on the reply parcel.
        return result;
    }
}
