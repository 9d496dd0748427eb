package app.loader2;

import android.net.Uri;

import app.request.RequestOptions;

public final class StringUriConverter
    implements ModelConverter
{

    public StringUriConverter()
    {
    }

    /**
     * A model that is not a String fails with ClassCastException.
     */
    public Uri convert(String s, RequestOptions options)
    {
        return Uri.parse(s);
    }

    @Override
    public Object convert(Object obj, RequestOptions options)
    {
        return convert((String)obj, options);
    }
}
