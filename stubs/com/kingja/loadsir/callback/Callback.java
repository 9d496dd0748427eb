// Stand-in for LoadSir's Callback (com.kingja.loadsir:loadsir), not served by the registry:
// one state page (loading, empty, error ...) that a LoadLayout can show in place of the content.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** The layout id of this state's page. */
    protected abstract int onCreateView();

    /** Binds the callback to the LoadLayout's context and reload listener. */
    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The page, inflated on first use; a tap on it asks for a reload. */
    public View getRootView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
        }
        return rootView;
    }
}
