package app.drag;

import app.drag.model.DragItem;

/**
 * 选中item后的回调
 */
public interface ItemSelectListener {
    /**
     * Called with the item that was selected.
     */
    void onSelect(DragItem item);
}
