package app.drag;

import app.drag.model.DragItem;
import app.state.DropSlot;

/**
 * 拖动结束后的回调
 */
public interface DropListener {

    /**
     * @param item 移动的数据
     * @param from 起始位置
     * @param to 目标位置
     */
    void onDrop(DragItem item,DropSlot from,DropSlot to);

}
