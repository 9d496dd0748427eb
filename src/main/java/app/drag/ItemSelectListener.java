/*
 * Callback that receives the RefreshLayout item once it is selected.
 */
package app.drag;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 选中item后的回调
 */
public interface ItemSelectListener {
    void onSelect(RefreshLayout item);
}
