package com.dalderen.family.ui.main.index.approval.submitapproval;

import com.dalderen.teacher.bean.ApprovalPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * Receives the loaded approvers; an empty list is followed by showEmpty.
 */
public interface ApprovalPersonView extends BaseView {
    void showPersons(ApprovalPersonBean personBean);
}
