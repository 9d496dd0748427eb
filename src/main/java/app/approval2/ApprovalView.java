/*
 * Callbacks through which ApprovalPresenter reports either the loaded details or a message.
 */
package app.approval2;

import com.dalderen.qltbus.bean.ApprovalCardDetailsBean;

public interface ApprovalView {
    void showApprovalDetails(ApprovalCardDetailsBean data);

    void showError(String msg);
}
