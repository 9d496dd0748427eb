/*
 * Loads one class's schedule or recipe data for a given time through TeacherRepository and shows
 * it on a CampusScheduleView. The request is wrapped in a LoadingSubscriber built from the view,
 * and its onSuccess passes the reply to handleResult, which chooses between showing the data and
 * the empty page.
 */
package teacher;

import app.api.TeacherRepository;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

public class CampusSchedulePresenter extends BasePresenter {

    public CampusScheduleView view;

    public CampusSchedulePresenter(CampusScheduleView view) {
        this.view = view;
    }

    /**
     * 校园日志、食谱
     *
     * @param classNo 班级编号
     * @param time    时间
     */
    public void loadSchedule(Integer classNo, String time) {

        addSubscrebe(TeacherRepository.getInstance().fetchByBoxedString(classNo, time)
                .compose(RxSchedulers.ioToMainForSubscriber())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object object) {
                        // The cast assumes fetchByBoxedString emits a CampusScheduleInfoBean; any
                        // other type throws ClassCastException.
                        handleResult((CampusScheduleInfoBean) object);
                    }


                }));
    }

    /**
     * 有数据时展示，否则显示空页面
     *
     * @param campusScheduleInfoBean 校园日志、食谱 实体
     */
    private void handleResult(CampusScheduleInfoBean campusScheduleInfoBean) {
        // getData must not be null, because size() is called on it without a check.
        if (campusScheduleInfoBean.getData().size() > 0) {
            view.onScheduleLoaded(campusScheduleInfoBean);
        } else {
            view.showEmpty();
        }

    }
}
