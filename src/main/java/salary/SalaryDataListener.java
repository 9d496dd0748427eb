/*
 * Callbacks for SalaryClassPresenter; all four default to doing nothing, so an implementer
 * overrides only the class-detail or result pair it uses.
 */
package salary;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;

public interface SalaryDataListener {

    default void onSalaryClassLoaded(SalaryBabyClassBean data) {
    }

    default void onSalaryClassFailed(String msg) {
    }

    default void onResultFailed(String msg) {
    }

    default void onResultLoaded(ResultBean data) {
    }
}
