/*
 * Rebuilds ImageHints from a safe-parcel. It reads the object header to learn where the object
 * ends, then walks the field headers up to that point. Field 2 becomes the type, 3 the width and 4
 * the height in pixels. Unknown fields are skipped, and a field that is absent stays 0. newArray
 * supplies the typed array that Parcelable needs.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.ImageHints;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ImageHintsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int heightInPixels = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int widthInPixels = 0;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    heightInPixels = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                widthInPixels = SafeParcelReader.readInt(parcel, header);
                continue;
            }
            type = SafeParcelReader.readInt(parcel, header);
        }
        // Throws if the reads stopped anywhere other than exactly at the end offset taken from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ImageHints(type, widthInPixels, heightInPixels);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ImageHints[size];
    }
}
