package app.drag;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * 拖动结束后的回调
 */
public interface DropListener {

    /**
     * @param item 移动的数据
     * @param from 起始位置
     * @param to 目标位置
     */
    void onDrop(RefreshLayout item,RefreshState from,RefreshState to);

}
