/*
 * Binder proxy for NotificationActionsProvider. getActions sends transaction 3 and reads back a
 * typed list of NotificationAction. getCompactViewIndices sends transaction 4 and reads back an
 * int array. Each call builds its request with zza and runs it through zzb. The reply is recycled
 * only after the result has been read out of it.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionsProxy extends com.google.android.gms.internal.cast.zza implements NotificationActionsProvider {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public final List getActions() throws RemoteException {
        Parcel reply = this.zzb(3, this.zza());
        ArrayList<NotificationAction> arrayList = reply.createTypedArrayList(NotificationAction.CREATOR);
        reply.recycle();
        return arrayList;
    }

    @Override
    public final int[] getCompactViewIndices() throws RemoteException {
        Parcel reply = this.zzb(4, this.zza());
        int[] indices = reply.createIntArray();
        reply.recycle();
        return indices;
    }
}
