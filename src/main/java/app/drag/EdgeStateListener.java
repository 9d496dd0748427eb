package app.drag;

/**
 * 边缘状态改变的回调
 */
public interface EdgeStateListener {
    /**
     * 边缘状态改变通知
     *
     * @param left  是否到达左边缘
     * @param right 是否到达右边缘
     */
    void onEdgeChanged(boolean left, boolean right);
}
