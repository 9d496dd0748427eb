/*
 * View contract for grade type and grade time results; both methods do nothing by default, so an
 * implementer overrides only the ones it uses.
 */
package app.classtime;

import com.demo.module_yyt_public.bean.GradeTimeBean;
import com.demo.module_yyt_public.bean.GradeTypeBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface ClassTimeView extends BaseView {
    default void showGradeTypes(GradeTypeBean info) {

    }
    default void showGradeTimes(GradeTimeBean info) {

    }
}
