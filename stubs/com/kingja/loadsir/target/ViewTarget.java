// Stand-in for LoadSir's ViewTarget (com.kingja.loadsir:loadsir), not served by the registry:
// puts a LoadLayout in place of a view inside its parent.
package com.kingja.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {

    @Override
    public boolean equals(Object target) {
        return target instanceof View;
    }

    @Override
    public int hashCode() {
        return ViewTarget.class.hashCode();
    }

    @Override
    public LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener) {
        View oldContent = (View) target;
        ViewGroup contentParent = (ViewGroup) oldContent.getParent();
        int index = contentParent.indexOfChild(oldContent);
        contentParent.removeView(oldContent);
        LoadLayout loadLayout = new LoadLayout(oldContent.getContext(), onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, oldContent.getContext(), onReloadListener));
        contentParent.addView(loadLayout, index, oldContent.getLayoutParams());
        return loadLayout;
    }
}
