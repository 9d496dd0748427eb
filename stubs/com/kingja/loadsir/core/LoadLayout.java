// Stand-in for LoadSir's LoadLayout (com.kingja.loadsir:loadsir), not served by the registry:
// a frame that shows one of its registered state pages at a time.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    /** The target's own content, shown at first. */
    public void setupSuccessLayout(Callback callback) {
        callbacks.put(callback.getClass(), callback);
        showCallback(callback.getClass());
    }

    public void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback.setCallback(null, getContext(), onReloadListener));
    }

    public void showCallback(Class<? extends Callback> status) {
        Callback callback = callbacks.get(status);
        if (callback == null) {
            throw new IllegalArgumentException("The Callback (" + status.getSimpleName() + ") is nonexistent.");
        }
        if (status == current) return;
        current = status;
        // This stub removes every page and adds the chosen one on the calling thread, while
        // LoadSir keeps the content as a hidden child and moves calls to the main thread.
        removeAllViews();
        View page = callback.getRootView();
        if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

}
