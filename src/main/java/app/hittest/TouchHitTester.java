package app.hittest;

import android.graphics.PointF;
import android.view.View;

/**
 * Whether a touch point (screen coordinates) falls on a view: accepts when it lies inside the
 * view's on-screen bounds; rejects when it lies outside them (inclusive: a point on the edge
 * counts as inside).
 */
public final class TouchHitTester {

    private TouchHitTester() {
    }

    public static boolean accepts(View view, PointF point) {
        return point != null && contains(view, point, false);
    }

    public static boolean rejects(View view, PointF point, boolean inclusive) {
        return point == null || !contains(view, point, inclusive);
    }

    private static boolean contains(View view, PointF point, boolean inclusive) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float left = location[0];
        float top = location[1];
        float right = left + view.getWidth();
        float bottom = top + view.getHeight();
        return inclusive
                ? point.x >= left && point.x <= right && point.y >= top && point.y <= bottom
                : point.x >= left && point.x < right && point.y >= top && point.y < bottom;
    }
}
