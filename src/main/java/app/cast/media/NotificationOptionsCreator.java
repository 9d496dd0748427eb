/*
 * Rebuilds NotificationOptions from a safe-parcel. It reads the object header to learn where the
 * object ends, then reads field headers one at a time until the parcel position reaches that end.
 * Each known field id is stored in a local: 2 is a string list, 3 an int array, 4 a long and 5 a
 * string. Ids 6 to 32 are ints, 33 is a binder, and 34 and 35 are booleans. After checking that
 * the read stopped exactly at the end, it passes the locals to the constructor.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NotificationOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute parcel offset where this object's data ends,
        // and the loop below reads only up to it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Object fields start null and the other fields start at 0 or false, so a field absent
        // from the parcel reaches the constructor with that default.
        ArrayList list = null;
        int[] intArray = null;
        String string = null;
        IBinder binder = null;
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        int field10 = 0;
        int field11 = 0;
        int field12 = 0;
        int field13 = 0;
        int field14 = 0;
        int field15 = 0;
        int field16 = 0;
        int field17 = 0;
        int field18 = 0;
        int field19 = 0;
        int field20 = 0;
        int field21 = 0;
        int field22 = 0;
        int field23 = 0;
        int field24 = 0;
        int field25 = 0;
        int field26 = 0;
        int field27 = 0;
        int field28 = 0;
        int field29 = 0;
        int field30 = 0;
        int field31 = 0;
        int field32 = 0;
        // Field 4 is the only long, and it goes to the constructor third, right after the int
        // array.
        long longValue = 0;
        boolean field34 = false;
        boolean field35 = false;
        // Each pass reads one header, which holds the field id and size, and the matching read
        // moves the position past that field. For example, a parcel holding only ids 2 and 35
        // yields that list and that flag, with null for the int array, string and binder, and 0 or
        // false everywhere else.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Unknown field ids are skipped.
            switch (SafeParcelReader.getFieldId(header)) {
                // Cases only assign, so if an id appears twice the later value replaces the
                // earlier one.
                case 2:
                    // A string-list field of size 0 yields null rather than an empty list.
                    list = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 3:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    string = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // Ids 6 through 32 are all plain ints, each read into the local with the
                    // matching number.
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    field20 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 21:
                    field21 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 22:
                    field22 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 23:
                    field23 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 24:
                    field24 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 25:
                    field25 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 26:
                    field26 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 27:
                    field27 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    field28 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 29:
                    field29 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 30:
                    field30 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 31:
                    field31 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 32:
                    field32 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 33:
                    // Id 33 carries a binder reference rather than a value, so it is read with
                    // readIBinder and passed on as is.
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 34:
                    // Ids 34 and 35 are the only booleans.
                    field34 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 35:
                    field35 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping by the size in the header keeps the loop aligned on the next field,
                    // so an unknown id does not break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly at end, for example when a field's size ran past
        // the object's bounds.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 through 35 in order, so a new id needs both a case
        // above and the matching slot here.
        return new NotificationOptions(list, intArray, longValue, string, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, binder, field34, field35);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable needs a typed array, and its elements start null.
        return new NotificationOptions[size];
    }
}
