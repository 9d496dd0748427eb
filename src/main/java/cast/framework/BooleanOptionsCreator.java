/*
 * Rebuilds a zzj from a safe-parcel record that carries one boolean under field id 2.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.zzj;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanOptionsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel in) {
        // Stays false when field 2 is absent; if field 2 appears more than once, the last value
        // read wins.
        boolean value = false;
        // validateObjectHeader returns the end offset of this record, and the loop reads field
        // headers until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < end) {
            int param = SafeParcelReader.readHeader(in);
            // Any other field id is skipped, so records with extra fields still parse.
            if(SafeParcelReader.getFieldId(param) != 2) {
                SafeParcelReader.skipUnknownField(in, param);
            }
            else {
                value = SafeParcelReader.readBoolean(in, param);
            }
        }
        // ensureAtEnd fails the read if the position did not land exactly on end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new zzj(value);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new zzj[size];
    }
}
