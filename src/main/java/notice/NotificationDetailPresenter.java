/*
 * Fetches one notification's detail and submits a selection of ids for it, both through the
 * ApiFacade from app.family.net, not the one FaceImgPresenter uses. Each call wraps the view in a
 * LoadingSubscriber with loading schedulers and registers it with addSubscrebe. On success, the
 * response goes to NotificationDetailView without being inspected.
 */
package notice;

import com.dalderen.family.bean.MsgNotificationDetailBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import app.family.net.ApiFacade;

import java.util.List;

/**
 * 通知详情
 */
public class NotificationDetailPresenter extends BasePresenter {
    /**
     * Set once by the constructor and read by both anonymous subscribers when their requests
     * succeed.
     */
    public NotificationDetailView view;

    public NotificationDetailPresenter(NotificationDetailView view) {
        this.view = view;
    }

    /**
     * Loads the detail for userId and id and passes the result to showDetail unchanged.
     */
    public void loadNotificationDetail(int userId, int id) {
        addSubscrebe(ApiFacade.getInstance()
                .getItemByIds(userId, id)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<MsgNotificationDetailBean>(view) {
                    // Only onSuccess is overridden here, so failures are left to
                    // LoadingSubscriber's own handling.
                    @Override
                    public void onSuccess(MsgNotificationDetailBean msgNotificationDetailBean) {
                        handleDetail(msgNotificationDetailBean);
                    }

                    // A helper on the anonymous subscriber, reachable only from its onSuccess.
                    public void handleDetail(MsgNotificationDetailBean msgNotificationDetailBean) {
                        view.showDetail(msgNotificationDetailBean);
                    }
                })
        );
    }

    /**
     * Despite its name, this submits userId, id and the selected ids. The ResultBean goes to
     * showResult without its status being checked.
     */
    public void loadNotifications(int userId, int id, List<Integer> selectIds) {
        addSubscrebe(ApiFacade.getInstance()
                .sendListWithIds(userId, id, selectIds)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<ResultBean>(view) {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        handleResult(resultBean);
                    }

                    public void handleResult(ResultBean resultBean) {
                        view.showResult(resultBean);
                    }
                })
        );
    }
}
