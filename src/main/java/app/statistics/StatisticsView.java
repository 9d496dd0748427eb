/*
 * Callback the presenter uses to deliver a non-empty statistics result.
 */
package app.statistics;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.StatistisBean;

/**
 * 统计view
 */

public interface StatisticsView extends BaseView {
    void showStatistics(StatistisBean listBean);
}
