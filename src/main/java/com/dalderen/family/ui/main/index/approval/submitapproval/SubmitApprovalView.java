/*
 * Receives the server's reply once SubmitApprovalPresenter has submitted an approval form.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import com.dalderen.family.bean.SubmitApprovalBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface SubmitApprovalView extends BaseView {
    void showSubmitResult(SubmitApprovalBean applyBean);
}
