package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

/**
 * Binder interface. ImagePickerProxy implements it over a remote IBinder.
 */
public interface IImagePicker extends IInterface {
    WrappedObject getImagePicker() throws RemoteException;
}
