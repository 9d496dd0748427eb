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
    public NotificationDetailView view;

    public NotificationDetailPresenter(NotificationDetailView view) {
        this.view = view;
    }

    /**
     * Loads the detail for id and classid and passes the result to showDetail unchanged.
     */
    public void loadNotificationDetail(int id, int classid) {
        addSubscrebe(ApiFacade.getInstance()
                .getItemByIds(id, classid)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingSubscriber<MsgNotificationDetailBean>(view) {
                    @Override
                    public void onSuccess(MsgNotificationDetailBean msgNotificationDetailBean) {
                        handleDetail(msgNotificationDetailBean);
                    }

                    public void handleDetail(MsgNotificationDetailBean msgNotificationDetailBean) {
                        view.showDetail(msgNotificationDetailBean);
                    }
                })
        );
    }

    /**
     * Despite its name, this submits stuid, id and the id list. The ResultBean goes to showResult
     * without its status being checked.
     */
    public void loadNotifications(int stuid, int id, List<Integer> list) {
        addSubscrebe(ApiFacade.getInstance()
                .sendListWithIds(stuid, id, list)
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
