/*
 * Callbacks through which MelsaBexPresenter reports results and errors. Every method has a default
 * body, so an implementation overrides only the ones it needs; all defaults are empty except
 * showDetailsError.
 */
package app.melsabex;

import com.demo.module_yyt_public.bean.MelsaBexCalendarDataBean;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;
import com.demo.module_yyt_public.bean.MelsaBexDetailsBean;
import com.demo.module_yyt_public.bean.MelsaBexStudentDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

public interface MelsaBexView extends BaseView {
    default void showClassList(MelsaBexClassListBean result) {
    }

    default void showClassListError(String message) {
    }

    default void showCalendar(MelsaBexCalendarDataBean result) {
    }

    default void showCalendarError(String message) {
    }

    default void showDetails(MelsaBexDetailsBean result) {
    }

    /**
     * This is the only default with an effect, so detail errors still surface when the view
     * ignores them.
     */
    default void showDetailsError(String message) {
        ToastUtil.show(message);
    }

    default void showStudentDetails(MelsaBexStudentDetailsBean result) {
    }

    default void showStudentDetailsError(String message) {
    }

}
