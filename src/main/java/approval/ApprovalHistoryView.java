/*
 * Callbacks the history presenter uses to hand loaded card lists and return-card history pages to
 * the screen.
 */
package approval;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;

public interface ApprovalHistoryView extends BaseView {
    void showApprovalList(ApprovalCardListBean list);
    void showReturnCardHistory(ApprovalReturnCardHistoryBean bean);
}
