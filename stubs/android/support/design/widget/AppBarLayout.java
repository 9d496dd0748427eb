// Stand-in for the pre-AndroidX support library (not served), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) is built against: the old class, which the kernel only
// tests views against (a material AppBarLayout is not one), with its offset listener passed on.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout bar, int offset) ->
                listener.onOffsetChanged(this, offset));
    }
}
