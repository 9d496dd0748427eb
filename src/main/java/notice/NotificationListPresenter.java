/*
 * Loads one page of notifications through the ApiFacade from app.family.net with loading
 * schedulers and sends the outcome to NotificationListView. A non-empty data list goes to
 * showNotifications and an empty one to showEmpty.
 */
package notice;

import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import app.family.net.ApiFacade;

/**
 * 通知列表
 */
public class NotificationListPresenter extends BasePresenter {

    public NotificationListView view;

    public NotificationListPresenter(NotificationListView view) {
        this.view = view;
    }

    /**
     * Requests one page of notifications for userId and schoolId. type and page are passed through
     * unchanged.
     */
    public void loadNotificationPage(int userId, int schoolId, int type, int page) {
        addSubscrebe(ApiFacade.getInstance()
                .getDetailByQuad(userId, schoolId, type, page)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<MsgNotifiactionBean>(view) {
                    // Only onSuccess is overridden; failures are left to LoadingSubscriber.
                    @Override
                    public void onSuccess(MsgNotifiactionBean msgNotifiactionBean) {
                        handleNotifications(msgNotifiactionBean);
                    }

                    public void handleNotifications(MsgNotifiactionBean msgNotifiactionBean) {
                        // getData() must return a list, since size() is called on it without a
                        // null check.
                        if (msgNotifiactionBean.getData().size() > 0){
                            view.showNotifications(msgNotifiactionBean);
                        }else {
                            // showEmpty is not declared in NotificationListView, so it comes from
                            // BaseView.
                            view.showEmpty();
                        }
                    }
                })
        );
    }
}
