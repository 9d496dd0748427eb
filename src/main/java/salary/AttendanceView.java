/*
 * Receives AttendanceDataPresenter results; implementers must supply only the two baby-month
 * callbacks, while the teacher-calendar and leave-and-repair ones have defaults.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.bean.salary.BabyMonthBean;
import com.dalderen.qltbus.bean.salary.LeaveAndRepairBean;
import com.dalderen.qltbus.bean.salary.TeacherCalendarBean;

public interface AttendanceView {

    void onBabyMonthLoaded(BabyMonthBean result);

    void onBabyMonthError(String msg);

    default void onTeacherCalendarLoaded(TeacherCalendarBean result) {
    }

    default void onLeaveAndRepairLoaded(LeaveAndRepairBean result) {
    }

    default void onTeacherCalendarError(String msg) {
    }

    /**
     * Unlike the other three defaults, which are empty, this one writes the message to the debug
     * log.
     */
    default void onLeaveAndRepairError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }
}
