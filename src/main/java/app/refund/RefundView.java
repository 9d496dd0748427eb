/*
 * Declares the callbacks that RefundPresenter drives, each with a default body. Success callbacks
 * do nothing, and each error or notice method only writes its message to the debug log, so an
 * implementing screen overrides only what it shows. showEmpty, called by the list loaders, is not
 * declared here and comes through BaseView.
 */
package app.refund;

import com.demo.module_yyt_public.bean.ClassRefundListBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.MonthAndWeekBean;
import com.demo.module_yyt_public.bean.RefundDetailsTeacherBean;
import com.demo.module_yyt_public.bean.RefundTeacherClassListBean;
import com.demo.module_yyt_public.bean.SchoolClassListBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface RefundView extends BaseView {
    default void onSchoolClassesLoaded(SchoolClassListBean schoolClassListBean) {
    }

    /**
     * Also receives empty or null-data pages after page 1, but never a page 1 with no rows.
     */
    default void onRefundListLoaded(ClassRefundListBean classRefundListBean) {
    }

    default void onTeacherClassListLoaded(RefundTeacherClassListBean refundListBean) {
    }

    default void onClassStudentsLoaded(ClassStudentBean classStudentBean) {
    }

    /**
     * Called only for status 200 from loadRefunds.
     */
    default void onResultLoaded(ResultBean resultBean) {
    }

    default void onMonthAndWeekLoaded(MonthAndWeekBean monthAndWeekBean) {
    }

    default void onRefundDetailsLoaded(RefundDetailsTeacherBean refundDetailsTeacherBean) {
    }

    default void onSchoolYearsLoaded(SchoolYearsBean schoolYearsBean) {
    }

    /**
     * Receives both server messages and Throwable text for the two refund detail requests.
     */
    default void showErrorMessage(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    default void showClassListError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    default void showRequestError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    default void showWarning(String warningMessage) {
        ConsoleLogUtils.logDebug(warningMessage);
    }

    default void showNotice(String message) {
        ConsoleLogUtils.logDebug(message);
    }

    default void showLoadError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }
}
