// Stand-in for the pre-AndroidX support library (not served), which the served SmartRefreshLayout kernel
// (io.github.scwang90:refresh-layout-kernel 2.1.0) is built against: the AndroidX interface under its old name.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
