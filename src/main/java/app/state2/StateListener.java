package app.state2;

/**
 * 状态监听器
 */
public interface StateListener {
    /**
     * 当状态被选中时执行
     */
    void onSelected();

    /**
     * 当状态被清除时执行
     */
    void onCleared();
}
