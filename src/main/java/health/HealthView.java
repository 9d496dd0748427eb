package health;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.BabyHealthDetailsBean;
import com.dalderen.teacher.bean.HealthStudentBean;

/**
 * Every callback is an empty default, so a screen overrides only what it uses. A result for a
 * callback it does not override is silently dropped.
 */
public interface HealthView extends BaseView {

    default void showBabyDetails(BabyHealthDetailsBean bean) {
    }

    default void showSubmitResult(ResultBean result) {
    }

    default void showStudents(HealthStudentBean bean) {
    }

    /** The parent side's children. */
    default void showStudents(com.dalderen.family.bean.HealthStudentBean bean) {
    }

    /** The parent side's record of one child on one day. */
    default void showBabyHealth(com.dalderen.family.bean.BabyHealthDetailsBean bean) {
    }

}
