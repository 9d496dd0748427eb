// Stand-in for the old support library's NestedScrollView (not served), which the served SmartRefresh
// kernel 2.1.0 tests views against: androidx's NestedScrollView under that name.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
