/*
 * Fetches the classes of one user and hands the whole reply to the view, through LoadingSubscriber
 * with the view attached.
 */
package campus;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.ClassListBean;

import app.family.net.ApiFacade;

/**
 * 校园课表：按用户查询班级
 */
public class CampusSchedulePresenter extends BasePresenter {
    public CampusScheduleView view;

    public CampusSchedulePresenter(CampusScheduleView view) {
        this.view = view;
    }

    public void loadClassList(int userId) {
        addSubscrebe(ApiFacade.getInstance().queryDetail(userId)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber<ClassListBean>(view) {
                    @Override
                    public void onSuccess(ClassListBean bean) {
                        // No status or empty-list check happens here, and onError is not
                        // overridden, so failures take LoadingSubscriber's own path.
                        view.showClassList(bean);
                    }
                }));
    }
}
