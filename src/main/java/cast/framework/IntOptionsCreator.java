/*
 * Rebuilds a zzl from a safe-parcel record that carries one int under field id 2.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.zzl;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntOptionsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel in) {
        // Stays 0 when field 2 is absent; if field 2 repeats, the last value read wins.
        int feature = 0;
        // The end offset from validateObjectHeader bounds the loop over field headers.
        int end = SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < end) {
            int param = SafeParcelReader.readHeader(in);
            // Any other field id is skipped, so records with extra fields still parse.
            if(SafeParcelReader.getFieldId(param) != 2) {
                SafeParcelReader.skipUnknownField(in, param);
            }
            else {
                feature = SafeParcelReader.readInt(in, param);
            }
        }
        // ensureAtEnd fails the read unless the position is exactly end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzl(feature);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zzl[size];
    }
}
