/*
 * Receives the result of a visitor record submission from VisitorOperationPresenter.
 */
package app.school.visitor;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface VisitorOperationView extends BaseView {
    void showOperationResult(ResultBean resultBean);
}
