/*
 * Callbacks for the performance screens: each success hook receives one loaded bean or a save or
 * delete ResultBean, and each error hook receives a message. All of them are default methods, so
 * an implementer overrides only the ones it handles; PerformanceFragment overrides none.
 */
package app.performance;

import com.demo.module_yyt_public.bean.PerformanceClassDataBean;
import com.demo.module_yyt_public.bean.PerformanceStudentDataByStuIdBean;
import com.demo.module_yyt_public.bean.RefundFamilyListBean;
import com.demo.module_yyt_public.bean.SchoolYearMsgBean;
import com.demo.module_yyt_public.bean.StuPerformanceBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface PerformanceView extends BaseView {

    /**
     * The error hooks only write the message to the debug log, so no error reaches the user unless
     * an implementer overrides them.
     */
    default void showStudentError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    default void showClassError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    default void showResultError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    default void showSchoolYearError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    default void showPerformanceError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    default void showRefundError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    /**
     * The success hooks do nothing by default, so any result that is not handled is dropped.
     */
    default void onStudentPerformanceLoaded(PerformanceStudentDataByStuIdBean bean) {
    }

    default void onClassPerformanceLoaded(PerformanceClassDataBean bean) {
    }

    default void onSaveResult(ResultBean result) {
    }

    default void onDeleteResult(ResultBean result) {
    }

    default void onSchoolYearLoaded(SchoolYearMsgBean bean) {
    }

    default void onStuPerformanceLoaded(StuPerformanceBean bean) {
    }

    default void onRefundFamilyLoaded(RefundFamilyListBean bean) {
    }
}
