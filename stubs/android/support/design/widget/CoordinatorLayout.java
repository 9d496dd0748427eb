// Stand-in for the pre-AndroidX support library (not served), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) is built against: the old class, which the kernel only tests views against (an AndroidX CoordinatorLayout is not one).
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
