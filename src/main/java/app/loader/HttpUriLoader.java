/*
 * Adapts Android Uri models with an http or https scheme to Glide network loading. The Uri's
 * string form becomes a GlideUrl, which is handed to an inner loader that does the actual fetch.
 * The nested factory gets that inner loader from Glide's registry for GlideUrl to InputStream, so
 * such a loader must also be registered.
 */
package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class HttpUriLoader implements ModelLoader {

    /**
     * Schemes are matched exactly, so a Uri whose getScheme() is null or written in upper case,
     * like HTTP, is not handled.
     */
    public static final Set SCHEMES =
            Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    public final ModelLoader modelLoader;

    public HttpUriLoader(ModelLoader modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public boolean handles(Object o) {
        return handlesUri((Uri) o);
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        return buildUriLoadData((Uri) o, width, height, options);
    }

    public boolean handlesUri(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    public LoadData buildUriLoadData(Uri t, int width, int height, Options options) {
        // The whole Uri string, including its query and fragment, becomes the GlideUrl.
        GlideUrl glideUrl = new GlideUrl(t.toString());
        return modelLoader.buildLoadData(glideUrl, width, height, options);
    }

    public static class HttpStreamFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader(
                    multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {

        }
    }
}
