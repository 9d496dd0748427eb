package android.support.v4.view;

import android.view.View;

/**
 * Stands in for the support library's NestedScrollingParent, which the served SmartRefresh kernel
 * (2.1.0, built against the support library) names as an interface of SmartRefreshLayout. Its
 * methods are those android.view.ViewGroup already has, so the layout's own overrides serve it.
 */
public interface NestedScrollingParent {
    boolean onStartNestedScroll(View child, View target, int nestedScrollAxes);

    void onNestedScrollAccepted(View child, View target, int nestedScrollAxes);

    void onStopNestedScroll(View target);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

    void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

    boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

    boolean onNestedPreFling(View target, float velocityX, float velocityY);

    int getNestedScrollAxes();
}
