package loadstate;

import com.kingja.loadsir.callback.Callback;

import app.loading.PageHolder;
import app.loading.PageLoaderFactory;

/**
 * The app's one page loader: puts a view's content inside a layout that can show the loading, empty,
 * error, no-network and timeout pages instead.
 */
public final class PageLoader {
    private static final PageLoader instance = new PageLoader();
    private final PageLoaderFactory factory = new PageLoaderFactory.PageLoaderConfig()
            .addCallback(new LoadingCallback())
            .addCallback(new EmptyCallback())
            .addCallback(new ErrorCallback())
            .addCallback(new NoNetworkCallback())
            .addCallback(new TimeoutCallback())
            .build();

    public static PageLoader getInstance() {
        return instance;
    }

    public PageHolder register(Object target, Callback.OnReloadListener onReloadListener) {
        return factory.build(target, onReloadListener);
    }
}
