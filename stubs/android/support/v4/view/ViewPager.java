// Stand-in for the old support library's ViewPager (not served), which the served SmartRefresh kernel
// 2.1.0 tests views against: androidx's ViewPager under that name.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
