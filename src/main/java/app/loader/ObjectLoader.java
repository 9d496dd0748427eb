/*
 * Passes a model object straight through Glide as data that is already loaded. Every model is
 * accepted and keyed by the object itself, and its fetcher hands the same object back without any
 * I/O. The factory always returns the one shared loader instance.
 */
package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class ObjectLoader implements ModelLoader {

    public static final ObjectLoader instance = new ObjectLoader();

    public ObjectLoader() {
    }



    public static ObjectLoader getInstance() {
        return ObjectLoader.instance;
    }

    @Override
    public boolean handles(Object o) {
        // Because every model is accepted, only the model class this loader is registered for
        // decides which requests reach it.
        return true;
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        // ObjectKey relies on the model's equals and hashCode, so two equal models share one cache
        // key.
        return new LoadData(new ObjectKey(o),
                new ObjectDataFetcher(o));
    }

    public static class ObjectDataFetcher implements DataFetcher {

        public final Object model;

        public ObjectDataFetcher(Object model) {
            this.model = model;
        }

        @Override
        public Class getDataClass() {
            // The data class reported is the model's runtime class, so which decoder is picked
            // depends on the concrete object passed in.
            return model.getClass();
        }

        @Override
        public void cleanup() {}

        @Override
        public void cancel() {}

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            // Delivers the result at once on the calling thread; nothing is fetched, so cancel and
            // cleanup have nothing to undo.
            callback.onDataReady(model);
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class ObjectFactory implements ModelLoaderFactory {
        public static final ObjectFactory instance = new ObjectFactory();
        public static ObjectFactory getInstance() {
            return instance;
        }
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return ObjectLoader.getInstance();
        }

        @Override
        public void teardown() {}
    }



}
