/*
 * Turns String models into Uris and routes them to the Uri loader Glide has registered for the
 * requested data type. toUri treats absolute paths and strings without a scheme as local files and
 * keeps any other string as a parsed Uri. buildStringLoadData then asks the inner loader whether
 * it takes that Uri. The three nested factories each wrap a different Uri loader, for
 * AssetFileDescriptor, ParcelFileDescriptor or InputStream data.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class StringUriLoader implements ModelLoader {

    public final ModelLoader modelLoader;

    public StringUriLoader(ModelLoader modelLoader) {
        this.modelLoader = modelLoader;
    }

    public static Uri toUri(String model) {
        if (TextUtils.isEmpty(model)) return null;
        // Absolute paths take this branch before parsing is tried.
        if (model.charAt(0) == '/') {
            return fileToUri(model);
        }
        Uri uri = Uri.parse(model);
        if (uri.getScheme() == null) {
            return fileToUri(model);
        }
        return uri;
    }

    public static Uri fileToUri(String model) {
        return Uri.fromFile(new File(model));
    }

    @Override
    public boolean handles(Object o) {
        return handlesString((String) o);
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        return buildStringLoadData((String) o, width, height, options);
    }

    /**
     * Every string is accepted here; buildStringLoadData does the rejecting, returning null when
     * the string is empty or the inner loader refuses the Uri.
     */
    public boolean handlesString(String s) { return true; }
    public LoadData buildStringLoadData(String model, int width, int height, Options options) {
        Uri uri = toUri(model);
        if (uri == null) return null;
        if (!modelLoader.handles(uri)) return null;
        return modelLoader.buildLoadData(uri, width, height, options);
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory {
        public AssetFileDescriptorFactory() {
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.build(Uri.class,
                    ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {}
    }

    public static class StreamFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.build(Uri.class,
                    InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }


}
