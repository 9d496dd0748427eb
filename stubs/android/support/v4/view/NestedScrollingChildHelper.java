// Stand-in for the old support library's NestedScrollingChildHelper (not served): the served
// SmartRefresh kernel 2.1.0 is built against the support library; this is the androidx helper under that name.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
