package salary;

import com.dalderen.qltbus.bean.salary.MonthSummaryBean;

/**
 * What MonthSummaryPresenter tells the month summary screen: the month's summary, or why it could
 * not be had.
 */
public interface MonthSummaryCallback {

    void onMonthSummary(MonthSummaryBean monthSummaryBean);

    void onMonthSummaryError(String msg);
}
