/*
 * Maps a touch on a crop rectangle to the handle it grabs and to the offset between touch and
 * handle. findHandle picks one handle by priority: the nearest corner within the radius, then the
 * top, bottom, left and right edge bands, then the interior as CENTER, else null. computeOffset
 * gives the vector from the touch to that handle's anchor, so touch plus offset equals the anchor.
 */
package crop2;

import android.graphics.PointF;

import crop.CropHandle;

/**
 * 控制点的几何计算工具类。
 *
 * 负责根据手指触摸位置判断命中的控制点，
 * 以及计算手指与控制点之间的偏移量。
 */
public abstract class HandleGeometry {

    /**
     * 计算两点之间的欧几里得距离。
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 计算指定控制点与手指触摸点之间的偏移量，并写入 outOffset。
     *
     * @param handle      当前命中的控制点
     * @param touchX      手指触摸的 X 坐标
     * @param touchY      手指触摸的 Y 坐标
     * @param imageLeft   图片左边界
     * @param imageTop    图片上边界
     * @param imageRight  图片右边界
     * @param imageBottom 图片下边界
     * @param outOffset   输出：手指与控制点之间的偏移量
     */
    public static void computeOffset(CropHandle handle, float touchX, float touchY,
                                     float imageLeft, float imageTop,
                                     float imageRight, float imageBottom, PointF outOffset) {
        // Offset is anchor minus touch: TOP_LEFT at (0,0) touched at (5,3) yields (-5,-3). A null
        // handle makes the switch throw NullPointerException; an unlisted constant leaves both
        // parts zero.
        float offsetX = 0;
        float offsetY = 0;
        switch (handle) {
            case TOP_LEFT:
                offsetX = imageLeft - touchX;
                offsetY = imageTop - touchY;
                break;
            case TOP_RIGHT:
                offsetX = imageRight - touchX;
                offsetY = imageTop - touchY;
                break;
            case BOTTOM_LEFT:
                offsetX = imageLeft - touchX;
                offsetY = imageBottom - touchY;
                break;
            case BOTTOM_RIGHT:
                offsetX = imageRight - touchX;
                offsetY = imageBottom - touchY;
                break;
            // Edge handles move on one axis only, so the other offset part stays zero.
            case LEFT:
                offsetX = imageLeft - touchX;
                offsetY = 0;
                break;
            case TOP:
                offsetX = 0;
                offsetY = imageTop - touchY;
                break;
            case RIGHT:
                offsetX = imageRight - touchX;
                offsetY = 0;
                break;
            case BOTTOM:
                offsetX = 0;
                offsetY = imageBottom - touchY;
                break;
            // CENTER anchors to the rectangle's midpoint: for 0..100 by 0..100 touched at (40,60)
            // the offset is (10,-10).
            case CENTER:
                offsetX = (imageRight + imageLeft) / 2 - touchX;
                offsetY = (imageTop + imageBottom) / 2 - touchY;
                break;
            default:
                break;
        }
        outOffset.x = offsetX;
        outOffset.y = offsetY;
    }

    /**
     * 根据手指触摸坐标，找到最接近的控制点。
     *
     * @param touchX       手指触摸的 X 坐标
     * @param touchY       手指触摸的 Y 坐标
     * @param imageLeft    图片左边界
     * @param imageTop     图片上边界
     * @param imageRight   图片右边界
     * @param imageBottom  图片下边界
     * @param handleRadius 命中判定半径
     * @return 最近的 CropHandle，如果未命中任何控制点则返回 null
     */
    public static CropHandle findHandle(float touchX, float touchY,
                                        float imageLeft, float imageTop,
                                        float imageRight, float imageBottom,
                                        float handleRadius) {
        // Corners are tried as TL, TR, BL, BR with a strict comparison, so on a tie the earlier
        // corner wins.
        CropHandle closest = null;
        float closestDistance = Float.POSITIVE_INFINITY;

        float distTL = distance(touchX, touchY, imageLeft, imageTop);
        if (distTL < closestDistance) {
            closest = CropHandle.TOP_LEFT;
            closestDistance = distTL;
        }
        float distTR = distance(touchX, touchY, imageRight, imageTop);
        if (distTR < closestDistance) {
            closest = CropHandle.TOP_RIGHT;
            closestDistance = distTR;
        }
        float distBL = distance(touchX, touchY, imageLeft, imageBottom);
        if (distBL < closestDistance) {
            closest = CropHandle.BOTTOM_LEFT;
            closestDistance = distBL;
        }
        float distBR = distance(touchX, touchY, imageRight, imageBottom);
        if (distBR < closestDistance) {
            closest = CropHandle.BOTTOM_RIGHT;
            closestDistance = distBR;
        }

        // The corner hit test is inclusive: corners at (0,0) and (100,100) with radius 20, a touch
        // at (10,10) is 14.1 from TOP_LEFT and returns it.
        if (closestDistance <= handleRadius) {
            return closest;
        }

        // Edges are tried only when no corner is in range, top and bottom before left and right;
        // each band reaches radius beyond the rectangle, so a touch at (50,110) on that rectangle
        // returns BOTTOM.
        if (isOnHorizontalEdge(touchX, touchY, imageLeft, imageRight, imageTop, handleRadius)) {
            return CropHandle.TOP;
        }
        if (isOnHorizontalEdge(touchX, touchY, imageLeft, imageRight, imageBottom, handleRadius)) {
            return CropHandle.BOTTOM;
        }
        if (isOnVerticalEdge(touchX, touchY, imageLeft, imageTop, imageBottom, handleRadius)) {
            return CropHandle.LEFT;
        }
        if (isOnVerticalEdge(touchX, touchY, imageRight, imageTop, imageBottom, handleRadius)) {
            return CropHandle.RIGHT;
        }
        // The interior test includes the border; a touch outside every band and outside the
        // rectangle yields null.
        if (isInside(touchX, touchY, imageLeft, imageTop, imageRight, imageBottom)) {
            return CropHandle.CENTER;
        }

        return null;
    }

    /**
     * Strict x bounds: a touch exactly at left or right never counts as on this edge.
     */
    public static boolean isOnHorizontalEdge(float x, float y, float left, float right, float edgeY, float threshold) {
        return x > left && x < right && Math.abs(y - edgeY) <= threshold;
    }

    public static boolean isOnVerticalEdge(float x, float y, float edgeX, float top, float bottom, float threshold) {
        return Math.abs(x - edgeX) <= threshold && y > top && y < bottom;
    }

    public static boolean isInside(float x, float y, float left, float top, float right, float bottom) {
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
