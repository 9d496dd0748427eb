/*
 * Callbacks VacatePresenter calls: each request has a success method taking its reply bean and an
 * error method taking a message.
 */
package app.canteen;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.VacateTypeBean;

public interface VacateView {
    void showVacateTypes(VacateTypeBean bean);

    void showApplyResult(ResultBean bean);

    void showListResult(ResultBean bean);

    void showTypeError(String message);

    void showApplyError(String message);

    void showListError(String message);
}
