package com.dalderen.lib_yyt_commonRes.widget.crop.edge;

import android.graphics.RectF;

/**
 * The four edges of the crop window, each holding its position in view pixels (x for LEFT and
 * RIGHT, y for TOP and BOTTOM). A dragged edge stays inside the margin (the picture's bounds) and
 * at least MIN_CROP_LENGTH from the edge facing it.
 */
public enum CropEdge {
    LEFT, TOP, RIGHT, BOTTOM;

    public static final float MIN_CROP_LENGTH = 40f;

    private float coordinate;

    public void initCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public float getCoordinate() {
        return coordinate;
    }

    public void offset(float distance) {
        coordinate += distance;
    }

    /**
     * Moves this edge to the touch point, held inside the margin and away from the opposite edge.
     */
    public void updateCoordinate(float x, float y, RectF margin) {
        switch (this) {
            case LEFT:
                coordinate = Math.max(margin.left, Math.min(x, RIGHT.coordinate - MIN_CROP_LENGTH));
                break;
            case TOP:
                coordinate = Math.max(margin.top, Math.min(y, BOTTOM.coordinate - MIN_CROP_LENGTH));
                break;
            case RIGHT:
                coordinate = Math.min(margin.right, Math.max(x, LEFT.coordinate + MIN_CROP_LENGTH));
                break;
            case BOTTOM:
                coordinate = Math.min(margin.bottom, Math.max(y, TOP.coordinate + MIN_CROP_LENGTH));
                break;
        }
    }

    /**
     * Whether this edge lies outside the margin on its own side.
     */
    public boolean isOutsideMargin(RectF margin) {
        switch (this) {
            case LEFT:
                return coordinate < margin.left;
            case TOP:
                return coordinate < margin.top;
            case RIGHT:
                return coordinate > margin.right;
            default:
                return coordinate > margin.bottom;
        }
    }

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
