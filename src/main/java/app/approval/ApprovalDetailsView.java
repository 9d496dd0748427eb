/*
 * Callbacks through which the approval-detail presenter hands back a submission result and the
 * loaded detail bean.
 */
package app.approval;

import com.dalderen.teacher.bean.ApprovalDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface ApprovalDetailsView extends BaseView {

    void showResult(ResultBean resultBean);

    void showApprovalDetails(ApprovalDetailsBean approvalDetailsBean);
}
