/*
 * Rebuilds a CastOptions from a safe-parcel record: the loop reads field headers up to the
 * record's end, stores each known field id in a local and skips unknown ids, then passes all
 * locals to the CastOptions constructor. Fields 3 and 13 are string lists, 5, 7, 17 and 18 nested
 * parcelables, 9 a double, 15 an int, 2 a string, and the rest booleans.
 */
package cast.framework;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.zzj;
import com.google.android.gms.cast.framework.zzl;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CastOptionsCreator implements Parcelable.Creator {
    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel in) {
        // Each local keeps its default (null, false, 0 or 0.0) when its field is absent, so a
        // record lacking some fields still yields a CastOptions.
        String applicationName = null;
        ArrayList optionList = null;
        double textScale = 0;
        boolean resumeSavedSession = false;
        ArrayList secondOptionList = null;
        boolean enableReconnectionService = false;
        boolean enableDebugLogging = false;
        int maxConnectionRetries = 0;
        boolean force = false;
        LaunchOptions launchOptions = null;
        boolean autoResume = false;
        boolean autoReconnect = false;
        boolean relaunchIfRunning = false;
        boolean capabilityUpdateListener = false;
        boolean transcriptionEnabled = false;
        CastMediaOptions mediaOptions = null;
        zzl models = null;
        zzj transcriptionOptions = null;
        // end bounds the loop; a repeated field id simply overwrites the earlier value.
        int end = SafeParcelReader.validateObjectHeader(in);
        while(in.dataPosition() < end) {
            int param = SafeParcelReader.readHeader(in);
            switch(SafeParcelReader.getFieldId(param)) {
                case 2: {
                    applicationName = SafeParcelReader.createString(in, param);
                    break;
                }
                case 3: {
                    optionList = SafeParcelReader.createStringList(in, param);
                    break;
                }
                case 4: {
                    resumeSavedSession = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 5: {
                    // Nested parcelables are read through the CREATOR of their own type.
                    launchOptions = (LaunchOptions)SafeParcelReader.createParcelable(in, param, LaunchOptions.CREATOR);
                    break;
                }
                case 6: {
                    enableReconnectionService = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 7: {
                    mediaOptions = (CastMediaOptions)SafeParcelReader.createParcelable(in, param, CastMediaOptions.CREATOR);
                    break;
                }
                case 8: {
                    enableDebugLogging = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 9: {
                    textScale = SafeParcelReader.readDouble(in, param);
                    break;
                }
                case 10: {
                    autoResume = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 11: {
                    autoReconnect = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 12: {
                    relaunchIfRunning = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 13: {
                    secondOptionList = SafeParcelReader.createStringList(in, param);
                    break;
                }
                case 14: {
                    capabilityUpdateListener = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 15: {
                    maxConnectionRetries = SafeParcelReader.readInt(in, param);
                    break;
                }
                case 16: {
                    transcriptionEnabled = SafeParcelReader.readBoolean(in, param);
                    break;
                }
                case 17: {
                    // Field 17 yields a zzj and field 18 a zzl, the same types that
                    // BooleanOptionsCreator and IntOptionsCreator build.
                    transcriptionOptions = (zzj)SafeParcelReader.createParcelable(in, param, zzj.CREATOR);
                    break;
                }
                case 18: {
                    models = (zzl)SafeParcelReader.createParcelable(in, param, zzl.CREATOR);
                    break;
                }
                // Unknown ids, including 1 and any above 18, are skipped so extra fields do not
                // break parsing.
                default: {
                    SafeParcelReader.skipUnknownField(in, param);
                }
            }
        }
        // ensureAtEnd rejects the record if reading stopped anywhere but end.
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor arguments follow field id order 2 through 18, while the local
        // declarations above do not; keep that order when adding a field.
        return new CastOptions(applicationName, optionList, resumeSavedSession, launchOptions, enableReconnectionService, mediaOptions, enableDebugLogging, textScale, autoResume, autoReconnect, relaunchIfRunning, secondOptionList, capabilityUpdateListener, maxConnectionRetries, transcriptionEnabled, transcriptionOptions, models);
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        return new CastOptions[size];
    }
}
