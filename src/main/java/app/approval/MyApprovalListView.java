/*
 * Receives a page of approvals from MyApprovalListPresenter when that page holds at least one
 * entry.
 */
package app.approval;

import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * 我的审批列表View层
 */
public interface MyApprovalListView extends BaseView {

    void showMyApprovals(MyApprovalListData myApprovalListData);

}
