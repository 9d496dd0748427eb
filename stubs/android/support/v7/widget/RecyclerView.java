// Stand-in for the old support library's RecyclerView (not served), which the served SmartRefresh
// kernel 2.1.0 tests views against: androidx's RecyclerView under that name.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
