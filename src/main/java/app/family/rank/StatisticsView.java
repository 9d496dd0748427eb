/*
 * Callback that StatisticsPresenter feeds; the empty state uses showEmpty from BaseView.
 */
package app.family.rank;

import com.dalderen.family.bean.StatistisBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

/**
 * 描述:家长角色-荣誉榜
 */
public interface StatisticsView extends BaseView {
    void showStatistics(StatistisBean statisticsBean);
}
