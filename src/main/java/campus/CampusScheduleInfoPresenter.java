/*
 * Fetches the lessons of one class on one date and passes them to the view, subscribed through
 * LoadingSubscriber with the view attached.
 */
package campus;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

import app.family.net.ApiFacade;

/**
 * 校园课表详情：有课程时展示，没有课程或请求失败时 showError
 */
public class CampusScheduleInfoPresenter extends BasePresenter {
    public CampusScheduleInfoView view;

    public CampusScheduleInfoPresenter(CampusScheduleInfoView view) {
        this.view = view;
    }

    public void loadScheduleInfo(int classId, String date) {
        addSubscrebe(ApiFacade.getInstance().queryDetailWithKey(classId, date)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<CampusScheduleInfoBean>(view) {
                    @Override
                    public void onSuccess(CampusScheduleInfoBean bean) {
                        // A reply with null or empty data goes to showError with the server's
                        // message, so a day without lessons reaches the view as an error text.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            view.showScheduleInfo(bean);
                        } else {
                            view.showError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is passed on, and Throwable.getMessage may be
                        // null.
                        view.showError(e.getMessage());
                    }
                }));
    }
}
