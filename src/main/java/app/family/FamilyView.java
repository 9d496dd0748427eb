/*
 * Callbacks that FamilyPresenter drives: one show method per successful reply and one error method
 * per request, each error taking a display string rather than the exception.
 */
package app.family;

import com.dalderen.family.bean.RelevanceGardenBean;
import com.dalderen.family.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface FamilyView {

    void showResult(ResultBean resultBean);

    void showGardenList(RelevanceGardenBean relevanceGardenBean);

    void showSubmitError(String error);

    void showGardenError(String error);

    void showResultError(String error);

    void showSubmitSuccess();

    void showVacateError(String errorStr);

    void showVacateTypes(VacateTypeBean vacateTypeBean);
}
