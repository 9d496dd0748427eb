/*
 * Callback contract driven by BusPresenter. It has one success method per request and three error
 * channels, each used by a different group of requests.
 */
package bridarex;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;

public interface BusView {
    void showResultSuccess(ResultBean resultBean);

    void showBridaRexMsg(BridaRexMsgBean bridaRexMsgBean);

    void showBusResult(ResultBean resultBean);

    void showApprovalCard(ApprovalReturnCardMsgBean approvalReturnCardMsgBean);

    void showDriverError(String errMsg);

    void showPresenceError(String errMsg);

    void showError(String errMsg);
}
