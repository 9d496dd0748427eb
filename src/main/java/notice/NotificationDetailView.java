/*
 * Receives the two outcomes of NotificationDetailPresenter: the loaded detail bean and the
 * ResultBean from submitting the selected ids.
 */
package notice;

import com.dalderen.family.bean.MsgNotificationDetailBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * 通知详情
 */
public interface NotificationDetailView extends BaseView {
    void showDetail(MsgNotificationDetailBean msgNotificationDetailBean);

    void showResult(ResultBean resultBean);
}
