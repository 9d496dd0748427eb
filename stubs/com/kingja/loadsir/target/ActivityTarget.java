// Stand-in for LoadSir's ActivityTarget (com.kingja.loadsir:loadsir), not served by the registry:
// puts a LoadLayout in place of an Activity's content view.
package com.kingja.loadsir.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {

    @Override
    public boolean equals(Object target) {
        return target instanceof Activity;
    }

    @Override
    public int hashCode() {
        return ActivityTarget.class.hashCode();
    }

    @Override
    public LoadLayout replaceView(Object target, Callback.OnReloadListener onReloadListener) {
        Activity activity = (Activity) target;
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View oldContent = contentParent.getChildAt(0);
        contentParent.removeView(oldContent);
        LoadLayout loadLayout = new LoadLayout(activity, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, activity, onReloadListener));
        // The stub adds the LoadLayout after any children still in the content parent, while
        // LoadSir puts it back at index 0, where the old content was.
        contentParent.addView(loadLayout, oldContent.getLayoutParams());
        return loadLayout;
    }
}
