/*
 * Parses a string model into a Uri with Uri.parse, which does not validate the string. Non-String
 * models fail the cast.
 */
package app.loader2;

import android.net.Uri;

import coil.request.Options;

public final class StringUriConverter
    implements ModelConverter
{

    public StringUriConverter()
    {
    }

    public Uri convert(String s, Options options)
    {
        return Uri.parse(s);
    }

    @Override
    public Object convert(Object obj, Options options)
    {
        return convert((String)obj, options);
    }
}
