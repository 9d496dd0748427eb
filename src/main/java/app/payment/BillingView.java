/*
 * Callback interface for a fee and billing screen. Each query result arrives through its own
 * Loaded method, and failures arrive through five separate error callbacks. Every method has a
 * default: the Loaded ones do nothing, and the error ones write the message to the debug log. An
 * implementer therefore overrides only the callbacks it needs.
 */
package app.payment;

import com.demo.module_yyt_public.bean.BillBean;
import com.demo.module_yyt_public.bean.Charges1Bean;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.demo.module_yyt_public.bean.ClassStudentBean;
import com.demo.module_yyt_public.bean.PaymentBean;
import com.demo.module_yyt_public.bean.SchoolYearsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

public interface BillingView extends BaseView {
    //查询所有班级 和学生
    default void onClassStudentsLoaded(ClassStudentBean classStudentBeanBeans) {}

    //查询学年
    default void onSchoolYearsLoaded(SchoolYearsBean schoolYearsBeanBeans) {}

    //查询收据
    default void onPaymentLoaded(PaymentBean paymentBean) {}

    /**
     * Default for failure paths: the message only reaches the debug log and nothing is shown to
     * the user.
     */
    default void onFeeError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    //查询账单
    default void onBillLoaded(BillBean billBean) {}


    //查询缴费统计
    default void onChargesLoaded(ChargesBean chargesBean) {}

    default void onQueryError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    //查询缴费统计详情
    default void onChargeDetailLoaded(Charges1Bean charges1Bean) {}

    default void onLoadError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    default void onPaymentError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }

    default void onSaveError(String errorMessage) {
        ConsoleLogUtils.logDebug(errorMessage);
    }
}
