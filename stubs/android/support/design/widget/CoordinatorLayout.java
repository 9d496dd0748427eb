// Stand-in for the old design library's CoordinatorLayout (not served), which the served SmartRefresh
// kernel 2.1.0 looks for around its content: androidx's CoordinatorLayout under that name.
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
