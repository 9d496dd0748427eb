package approval2;

import com.dalderen.qltbus.bean.ApprovalRefuelHistoryDetailsBean;

/**
 * 加油审批历史记录详情
 */
public interface RefuelDetailsView {
    /**
     * 展示历史记录详情成功
     */
    void onDetailsLoaded(ApprovalRefuelHistoryDetailsBean bean);

    /**
     * 展示失败
     */
    void showError(String msg);
}
