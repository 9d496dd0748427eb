package com.dalderen.lib_yyt_commonRes.base;

/**
 * 树形选择框选定状态： 全选  半选  未选
 */
public enum SelectionState {
    /**
     * 未选
     */
    UNCHECKED,
    /**
     * 已选
     */
    CHECKED,
    /**
     * 半选
     */
    INDETERMINATE
}
