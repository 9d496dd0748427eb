/*
 * Wraps a LoadSir LoadLayout. It registers the config's callbacks on that layout at construction,
 * then switches the shown state through showSuccess or showPage. The config's initial state is
 * shown through a Handler post, so it appears after the current message on this thread finishes
 * rather than inside the constructor.
 */
package app.loading;

import android.os.Handler;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

import java.util.List;

public class PageHolder {

    public LoadLayout loadLayout;
    public final String simpleName = getClass().getSimpleName();

    public PageHolder(IndexIntent indexIntent, LoadLayout loadLayout, PageLoaderFactory.PageLoaderConfig pageLoaderConfig) {
        this.loadLayout = loadLayout;
        initCallbacks(pageLoaderConfig);
    }


    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    public void showPage(Class pageType) {
        loadLayout.showCallback(pageType);
    }

    public final void initCallbacks(PageLoaderFactory.PageLoaderConfig config) {
        List<Callback> callbacks = config.getCallbacks();
        final Class initCallback = config.getTargetClass();
        if (callbacks != null && callbacks.size() > 0) {
            for (Callback callback : callbacks) {
                loadLayout.setupCallback(callback);
            }
        }
        // new Handler() binds to the constructing thread's Looper, so a PageHolder must be built
        // on a thread that has one, such as the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // With no target class set in the config, no initial state is shown and the layout
                // keeps its default.
                if (initCallback != null)
                    loadLayout.showCallback(initCallback);
            }
        });
    }
}
