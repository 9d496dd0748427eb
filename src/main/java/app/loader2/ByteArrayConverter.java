/*
 * Converts a byte array model into a ByteBuffer for the image loader. wrap shares the array, so
 * later changes to it show through the buffer.
 */
package app.loader2;

import java.nio.ByteBuffer;

import coil.request.Options;

public final class ByteArrayConverter implements ModelConverter
{

    public ByteArrayConverter()
    {
    }

    public ByteBuffer convert(byte bytes[], Options options)
    {
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public Object convert(Object obj, Options options)
    {
        return convert((byte[])obj, options);
    }
}
