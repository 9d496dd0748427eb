/*
 * Callback contract for a school-circle list screen: loaded lists, several message channels, and
 * result callbacks for success, delete, update and save outcomes. Only showToast2 and
 * onCircleLoaded have empty defaults.
 */
package app.circle;

import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface SchoolCircleView {

    void onCircleListLoaded(MySchoolcircleBean bean);

    void showError(String msg);

    default void showToast2(String msg) {}

    void showFailure2(String msg);

    void showWarning(String msg);

    default void onCircleLoaded(MySchoolcircleBean bean) {}

    void onSuccess(ResultBean bean);

    void onLoadError(String msg);

    void onDeleteResult(ResultBean bean);

    void onUpdateResult(ResultBean bean);

    void onSaveResult(ResultBean bean);

    void onRefreshError(String msg);
}
