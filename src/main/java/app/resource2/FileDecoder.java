package app.resource2;

import app.decoder.DecodeOptions;
import app.decoder.Decoder;

import app.engine.Resource;

import java.io.File;

/**
 * Accepts every File and wraps it as-is; a source of another type fails with ClassCastException.
 */
public class FileDecoder implements Decoder {
    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) {
        return decode((File) source, width, height, options);
    }

    @Override
    public boolean canDecode(Object source, DecodeOptions options) {
        return canDecode((File) source, options);
    }

    public boolean canDecode(File source, DecodeOptions options) {
        return true;
    }

    /**
     * Width and height are ignored; the file is not read.
     */
    public Resource decode(File source, int width, int height, DecodeOptions options) {
        return new FileResource(source);
    }
}
