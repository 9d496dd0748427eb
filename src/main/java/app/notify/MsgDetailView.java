package app.notify;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.MsgNotificationDetailBean;

/**
 * One notification (with its vote, if any) and the answer to a vote sent from it.
 */
public interface MsgDetailView extends BaseView {

    void showDetail(MsgNotificationDetailBean result);

    void showResult(ResultBean result);
}
