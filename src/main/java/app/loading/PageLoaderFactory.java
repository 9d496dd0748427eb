/*
 * Builds PageHolder objects from a shared PageLoaderConfig. The config collects LoadSir callbacks,
 * an initial state class and target adapters, starting with an ActivityTarget and a ViewTarget,
 * and its build() wraps it in a factory. Each buildWithAdapter call asks LoadSirUtil for the
 * adapter matching the target and has it replace the target's view with a LoadLayout tied to the
 * reload listener. The layout and config then go to a new PageHolder, which registers the
 * callbacks on it.
 */
package app.loading;

import com.kingja.loadsir.LoadSirUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;
import com.kingja.loadsir.target.ActivityTarget;
import com.kingja.loadsir.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

public class PageLoaderFactory {

    public PageLoaderConfig loader;

    public PageLoaderFactory(PageLoaderConfig pageLoaderConfig) {
        this.loader = pageLoaderConfig;
    }

    public PageHolder build(Object target, Callback.OnReloadListener onReloadListener) {
        return buildWithAdapter(target, onReloadListener, null);
    }

    public PageHolder buildWithAdapter(Object target, Callback.OnReloadListener onReloadListener, IndexIntent indexIntent) {
        // The target has to be something one of the config's adapters accepts, such as an Activity
        // or a View.
        final LoadLayout loadLayout = LoadSirUtil.getTargetContext(target, loader.getAdapters()).replaceView(target, onReloadListener);
        return new PageHolder(indexIntent, loadLayout, loader);
    }


    public static class PageLoaderConfig {
        public List adapters;
        public List<Callback> callbacks = new ArrayList<>();
        /**
         * There is no setter for this field; it is null until assigned directly, and PageHolder
         * shows nothing initially while it is null.
         */
        public Class targetClass;

        public PageLoaderConfig() {
            adapters = new ArrayList<>();
            adapters.add(new ActivityTarget());
            adapters.add(new ViewTarget());
        }

        public PageLoaderConfig addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }


        /**
         * The factory keeps a reference to this config, not a copy, so callbacks added later also
         * apply to PageHolders built afterwards.
         */
        public PageLoaderFactory build() {
            return new PageLoaderFactory(this);
        }

        public List<Callback> getCallbacks() {
            return callbacks;
        }

        public Class getTargetClass(){
            return targetClass;
        }

        public List getAdapters() {
            return adapters;
        }
    }
}
