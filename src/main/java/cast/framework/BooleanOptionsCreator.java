package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.zzj;

import safeparcel.ParcelReader;

public final class BooleanOptionsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel in) {
        boolean value = false;
        int end = ParcelReader.readObjectHeader(in);
        while(in.dataPosition() < end) {
            int param = ParcelReader.readHeader(in);
            if(ParcelReader.getFieldId(param) != 2) {
                ParcelReader.skipField(in, param);
            }
            else {
                value = ParcelReader.readBoolean(in, param);
            }
        }
        ParcelReader.checkEnd(in, end);
        return new zzj(value);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zzj[size];
    }
}
