/*
 * Callbacks the presenter uses to deliver results. Every method except the two history callbacks
 * has an empty default body, so an implementer must override onHistoryLoaded and onHistoryError
 * and can choose which others to handle.
 */
package bus.index;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;

public interface BusIndexView  {

    default void onIndexLoaded(BusIndexDataBean result) {
    }

    void onHistoryLoaded(StudentBusHistoryBean result);

    default void onIndexError(String msg) {
    }


    void onHistoryError(String msg);


    default void onFirstResultError(String msg) {
    }

    default void onSecondResultError(String msg) {
    }

    default void onFirstResultLoaded(ResultBean result) {
    }

    default void onSecondResultLoaded(ResultBean result) {
    }

}
