/*
 * Loads local Uris with a file, content or android.resource scheme by pairing an ObjectKey of the
 * Uri with a DataFetcher from a pluggable UriFetcherFactory. Each of the three nested classes is
 * both the Glide factory and the fetcher factory: build passes the class itself into a new
 * UriLoader. Its createFetcher then reads the Uri through the stored ContentResolver as an
 * AssetFileDescriptor, a ParcelFileDescriptor or an InputStream. None of them reads the
 * MultiModelLoaderFactory, so these loaders need no other registration.
 */
package app.loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UriLoader implements ModelLoader{
    /**
     * Matching is exact on Uri.getScheme(), so http, https and Uris without a scheme are not
     * handled here.
     */
    public static final Set SCHEMES =
            Collections.unmodifiableSet(
                    new HashSet(Arrays.asList(new String[]{"file", "content", "android.resource"}))
            );
    /**
     * Decides which data type the loader produces; it is fixed at construction.
     */
    public final UriFetcherFactory uriFetcherFactory;
    public UriLoader(UriFetcherFactory uriFetcherFactory) {
        this.uriFetcherFactory = uriFetcherFactory;
    }

    @Override
    public boolean handles(Object o) {
        return handlesUri((Uri) o);
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        return buildUriLoadData((Uri) o, width, height, options);
    }
    /**
     * A new fetcher is created on every call, and the key depends only on the Uri, so equal Uris
     * share a key.
     */
    public LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        return new LoadData(new ObjectKey(uri),
                uriFetcherFactory.createFetcher(uri));
    }
    public boolean handlesUri(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Lets one UriLoader class serve several data types by changing which fetcher it creates.
     */
    public interface UriFetcherFactory {
        DataFetcher createFetcher(Uri uri);
    }

    public static class AssetUriFactory implements ModelLoaderFactory, UriFetcherFactory {
        public final ContentResolver contentResolver;

        public AssetUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            // The factory passes itself in, so the loader and its fetchers use this factory's
            // ContentResolver.
            return new UriLoader(this);
        }

        @Override
        public void teardown() {
        }
    }

    public static final class ContentResolverFetcherFactory implements ModelLoaderFactory, UriFetcherFactory {

        public final ContentResolver contentResolver;

        public ContentResolverFetcherFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }

        @Override
        public void teardown() {
        }
    }

    public static class ContentStreamFactory implements ModelLoaderFactory, UriFetcherFactory{
        public final ContentResolver contentResolver;
        public ContentStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }
        @Override
        public DataFetcher createFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }

        @Override
        public void teardown() {}

    }
}
