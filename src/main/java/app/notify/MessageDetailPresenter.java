/*
 * Fetches data for one message-detail screen through the shared repository and hands results to a
 * MsgDetailView. Each request is switched onto schedulers by RxSchedulers, wrapped in a
 * LoadingSubscriber bound to the view, and registered with addSubscrebe. On success the raw Object
 * is cast to the expected bean and forwarded, so a response of another type would fail that cast.
 */
package app.notify;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.MsgNotificationDetailBean;

import java.util.List;

import app.api.TeacherRepository;

import app.core.MainApplication;

public class MessageDetailPresenter extends BasePresenter {

    public MsgDetailView view;

    public MessageDetailPresenter(MsgDetailView view) {
        this.view = view;
    }

    /**
     * Sends the chosen ids for one message and passes the returned ResultBean to view.showResult
     * unchanged.
     */
    public void sendMessage(int userId, int messageId, List<String> selectIds) {
       addSubscrebe(TeacherRepository.getInstance().fetchByList(userId,messageId,selectIds)
               .compose(RxSchedulers.applySchedulers())
               .subscribe(new LoadingSubscriber(view){
                   @Override
                   public void onSuccess(Object t) {
                       handleResult((ResultBean) t);
                   }
                   public void handleResult(ResultBean r) {
                       view.showResult(r);
                   }
               }));
    }

    /**
     * The user id comes from the application singleton's app bean, not from a parameter, so that
     * bean must be set before this runs.
     */
    public void loadNotificationDetail(int id) {

        int user_id = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        addSubscrebe(TeacherRepository.getInstance().fetchPage(id,user_id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingSubscriber(view){
                    @Override
                    public void onSuccess(Object t) {
                        handleResult((MsgNotificationDetailBean) t);
                    }
                    public void handleResult(MsgNotificationDetailBean r) {
                        view.showDetail(r);
                    }
                }));
    }
}
