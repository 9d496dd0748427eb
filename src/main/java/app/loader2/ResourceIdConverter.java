/*
 * Turns an integer resource id model into an android.resource URI under this app's package name,
 * or into null when the id does not name a resource entry.
 */
package app.loader2;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil.request.Options;

public final class ResourceIdConverter
    implements ModelConverter
{

    /**
     * Asks Resources for the entry name, and treats a NotFoundException or a null name as an
     * unknown id.
     */
    public final boolean isValidResourceId(int i, Context context)
    {
        try
        {
            String s = context.getResources().getResourceEntryName(i);
            if (s != null)
                return true;
        }
        catch (Resources.NotFoundException e)
        {
            return false;
        }
        return false;
    }

    public Uri convert(int i, Options options)
    {
        if (!isValidResourceId(i, options.getContext()))
            return null;
        return Uri.parse((new StringBuilder()).append("android.resource://").append(options.getContext().getPackageName()).append("/").append(i).toString());
    }

    @Override
    public Object convert(Object obj, Options options)
    {
        // Any Number model is accepted, and intValue truncates longs and fractional values.
        return convert(((Number)obj).intValue(), options);
    }

    public ResourceIdConverter()
    {
    }
}
