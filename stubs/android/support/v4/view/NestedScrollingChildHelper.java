// Stand-in for the pre-AndroidX support library (not served), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) is built against: the AndroidX helper under its old name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
