/*
 * Fetches statistics through TeacherRepository using a school id, type and status, moves the work
 * between threads with RxSchedulers.ioToMain, and passes the result to the view. Null or empty
 * data goes to showEmpty and anything else to showStatistics. Each subscription is registered
 * through addSubscrebe from BasePresenter.
 */
package app.statistics;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.teacher.bean.StatistisBean;

import app.api.TeacherRepository;

/**
 * 统计
 */

public class StatisticsPresenter extends BasePresenter {

    private StatisticsView view;

    public StatisticsPresenter(StatisticsView view) {
        super();
        this.view = view;
    }

    /**
     * 加载列表
     *
     */
    public void loadStatistics(int schoolId, int type, int status) {
        // LoadingSubscriber is given the view; onSuccess casts the payload to StatistisBean, so a
        // payload of any other type throws ClassCastException.
        addSubscrebe(TeacherRepository.getInstance().fetchThreeInts(schoolId, type, status)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object data) {
                        handleResult((StatistisBean) data);
                    }
                }));
    }

    private void handleResult(StatistisBean bean) {
        // A null or empty list shows the empty state and skips
        // showStatistics.
        if (bean.getData() == null || bean.getData().size() == 0) {
            view.showEmpty();
        } else {
            view.showStatistics(bean);
        }
    }
}
