/*
 * Loads one page of notifications for a user and school through the shared repository and reports
 * the outcome to a MsgNotificationView. The request runs on the schedulers from RxSchedulers
 * inside a LoadingSubscriber bound to the view.
 */
package app.notify;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.MsgNotifiactionBean;

import app.api.TeacherRepository;

public class NotificationPresenter extends BasePresenter {

    public MsgNotificationView view;

    public NotificationPresenter(MsgNotificationView view) {
        this.view = view;
    }

    public void loadNotifications(int userId, int schoolId, int type,int pageNum) {

        addSubscrebe(TeacherRepository.getInstance().fetchFour(userId,schoolId,type,pageNum)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view){
                    @Override
                    public void onSuccess(Object t) {
                        handleResult((MsgNotifiactionBean) t);
                    }
                    public void handleResult(MsgNotifiactionBean r) {
                        // A non-empty data list goes to showNotifications; an empty one calls
                        // showEmpty instead, so the view never receives an empty bean.
                        if(r.getData().size() > 0) {
                            view.showNotifications(r);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }
}
