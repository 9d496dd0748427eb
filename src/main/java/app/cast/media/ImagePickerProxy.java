/*
 * Client-side binder proxy for IImagePicker under the given interface descriptor. getImagePicker
 * sends transaction 2 with the parcel built by zza and unwraps the binder in the reply.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ImagePickerProxy extends com.google.android.gms.internal.cast.zza implements IImagePicker {
    public ImagePickerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.IImagePicker");
    }

    @Override
    public final IObjectWrapper getImagePicker() throws RemoteException {
        Parcel reply = zzb(2, zza());
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return result;
    }
}
