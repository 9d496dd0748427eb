/*
 * Result callbacks a presenter delivers; both default to no-ops, so each screen overrides only the
 * one it uses.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.base.DeptBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface NoticeAddView extends BaseView {
    default void showDeptTree(DeptBean deptBean){};

    default void onSendResult(ResultBean resultBean){};
}
