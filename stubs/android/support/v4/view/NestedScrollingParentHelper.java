// Stand-in for the old support library's NestedScrollingParentHelper (not served), for the served
// SmartRefresh kernel 2.1.0: the androidx helper under that name.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
