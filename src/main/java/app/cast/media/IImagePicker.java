/*
 * Binder interface with one call that returns an image picker wrapped in an IObjectWrapper.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IImagePicker extends IInterface {
    IObjectWrapper getImagePicker() throws RemoteException;
}
