package salary;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.qltbus.bean.salary.BabyTodayClockBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;
import com.dalderen.qltbus.bean.salary.SalaryLeaveDetailsBean;
import com.dalderen.qltbus.bean.salary.TeacherTodayClockBean;

/**
 * What SalaryDataPresenter tells the attendance screens. Each screen overrides the answers it
 * asked for; the two message calls show their text as a toast unless the screen shows it itself.
 */
public interface SalaryCallback {

    default void onResult(ResultBean bean) {
    }

    default void onSalaryLeaveDetails(SalaryLeaveDetailsBean result) {
    }

    default void onSalaryBabyClass(SalaryBabyClassBean result) {
    }

    default void onBabyTodayClock(BabyTodayClockBean result) {
    }

    default void onTeacherTodayClock(TeacherTodayClockBean result) {
    }

    default void onFailure(String message) {
    }

    default void onNotice(String msg) {
    }

    default void onWarning(String msg) {
    }

    default void showToast5(String msg) {
        ToastUtil.show(msg);
    }

    default void showMessage7(String msg) {
        ToastUtil.show(msg);
    }
}
