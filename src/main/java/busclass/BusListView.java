package busclass;

import com.dalderen.qltbus.bean.WarningListBean;

/**
 * What BusClassPresenter tells the alarm record screen: a page of the school's bus alarms, or why
 * it could not be had.
 */
public interface BusListView {

    void onWarningLoaded(WarningListBean listBean);

    void onWarningFailed(String errorMsg);
}
