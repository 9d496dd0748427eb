/*
 * The callbacks that ApprovalInformPresenter uses: the notice page on status 200, the server
 * message otherwise.
 */
package notice;

import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * 审批消息列表
 */
public interface ApprovalInformView extends BaseView {

    void showNoticeList(ApprovlaNoticeDataBean bean);

    /** 服务器拒绝时的消息 */
    void showToast4(String msg);
}
