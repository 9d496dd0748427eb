/*
 * Requests the ranking for a school, type and status through getDetailByTriple and delivers it on
 * the main thread with a loading indicator. LoadingSubscriber is built with the view. A non-empty
 * data list goes to showStatistics and an empty one to showEmpty.
 */
package app.family.rank;

import app.family.net.ApiFacade;
import com.dalderen.family.bean.StatistisBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

/**
 * 描述:家长角色-荣誉榜
 */
public class StatisticsPresenter extends BasePresenter {

    public StatisticsView view;

    public StatisticsPresenter(StatisticsView view) {
        this.view = view;
    }

    /**
     * status is sent unchanged to getDetailByTriple; the loading indicator comes from
     * ioToMainWithLoading.
     */
    public void loadStatistics(int schoolId, int type, int status) {
        addSubscrebe(ApiFacade.getInstance().getDetailByTriple( schoolId, type, status)
                .compose(RxSchedulers.ioToMainWithLoading())
                .subscribe(new LoadingSubscriber<StatistisBean>(view) {
                    @Override
                    public void onSuccess(StatistisBean statisticsBean) {
                        // getData() must be non-null here. A size of 0 selects showEmpty, so
                        // showStatistics never receives an empty list.
                        if (statisticsBean.getData().size() > 0) {
                            view.showStatistics(statisticsBean);
                        } else {
                            view.showEmpty();
                        }
                    }
                    }));
    }
}
