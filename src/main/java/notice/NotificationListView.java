/*
 * Callback for a non-empty notification page; the empty case uses BaseView's showEmpty.
 */
package notice;

import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface NotificationListView extends BaseView {
    void showNotifications(MsgNotifiactionBean msgNotifiactionBean);
}
