/*
 * Callbacks the notice presenter uses to hand a fetched list or an error message back to its
 * screen.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

import com.dalderen.teacher.bean.NoticeListBean;

public interface NoticeListView {
    /**
     * 显示通知列表
     */
    void showNotices(NoticeListBean res);

    /**
     * 显示错误信息
     */
    void showError(String msg);
}
