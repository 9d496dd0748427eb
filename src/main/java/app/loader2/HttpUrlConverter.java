/*
 * Turns an OkHttp HttpUrl model into its string form for loading as a plain URL. Any other model
 * type fails the cast in convert(Object, Options).
 */
package app.loader2;

import okhttp3.HttpUrl;

import coil.request.Options;

public final class HttpUrlConverter
    implements ModelConverter
{

    public HttpUrlConverter()
    {
    }

    public String convert(HttpUrl url, Options options)
    {
        return url.toString();
    }

    @Override
    public Object convert(Object obj, Options options)
    {
        return convert((HttpUrl)obj, options);
    }
}
