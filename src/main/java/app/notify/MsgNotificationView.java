package app.notify;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.MsgNotifiactionBean;

/**
 * The notification list: a page with rows goes to showNotifications, an empty one to showEmpty.
 */
public interface MsgNotificationView extends BaseView {

    void showNotifications(MsgNotifiactionBean result);
}
