/*
 * Loads an activity area's details through TeacherRepository.fetchByCode on the schedulers from
 * RxSchedulers, and passes a successful result to an ActivityAreaView.
 */
package activityarea;

import app.api.TeacherRepository;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.ActivityAreaDetailsBean;

import rx.Subscription;

public class ActivityAreaPresenter extends BasePresenter {
    public ActivityAreaView view;

    public ActivityAreaPresenter(ActivityAreaView view) {
        this.view = view;
    }


    /** 调用接口加载活动区域详情 */
    public void loadActivityArea(int id) {
        // LoadingSubscriber receives the view, and only onSuccess is overridden here, so failures
        // take whatever path LoadingSubscriber defines.
        Subscription subscription = TeacherRepository.getInstance().fetchByCode(id)
                .compose(RxSchedulers.<ActivityAreaDetailsBean>applySchedulers())
                .subscribe(new LoadingSubscriber<ActivityAreaDetailsBean>(view) {
                    @Override
                    public void onSuccess(ActivityAreaDetailsBean bean) {
                        view.showActivityAreaDetails(bean);
                    }

                });
        // The subscription is handed to the BasePresenter through addSubscrebe instead of being
        // kept in this class.
        addSubscrebe(subscription);
    }
}
