package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.zzl;

import safeparcel.ParcelReader;

public final class IntOptionsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel in) {
        int feature = 0;
        int end = ParcelReader.readObjectHeader(in);
        while(in.dataPosition() < end) {
            int param = ParcelReader.readHeader(in);
            if(ParcelReader.getFieldId(param) != 2) {
                ParcelReader.skipField(in, param);
            }
            else {
                feature = ParcelReader.readInt(in, param);
            }
        }
        ParcelReader.checkEnd(in, end);
        return new zzl(feature);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
