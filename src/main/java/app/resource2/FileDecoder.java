/*
 * Glide ResourceDecoder that wraps any File unchanged in a FileResource and ignores width, height
 * and options. The Object overloads cast to File and forward to the typed ones.
 */
package app.resource2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public class FileDecoder implements ResourceDecoder {
    @Override
    public Resource decode(Object source, int width, int height, Options options) {
        return decode((File) source, width, height, options);
    }

    @Override
    public boolean handles(Object source, Options options) {
        return handles((File) source, options);
    }

    /**
     * Returns true for every file, so this decoder accepts every File source it is offered.
     */
    public boolean handles(File source, Options options) {
        return true;
    }

    public Resource decode(File source, int width, int height, Options options) {
        return new FileResource(source);
    }
}
