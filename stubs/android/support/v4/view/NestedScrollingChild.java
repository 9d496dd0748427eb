// Stand-in for the old support library's NestedScrollingChild (not served), which the served
// SmartRefresh kernel 2.1.0 tests views against.
package android.support.v4.view;

public interface NestedScrollingChild {
}
