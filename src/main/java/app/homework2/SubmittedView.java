/*
 * Callbacks for the submitted-homework screen: the loaded detail and the raw reply to a sent
 * comment.
 */
package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.teacher.bean.SubmittedBean;

public interface SubmittedView extends BaseView {


    void showSubmitted(SubmittedBean result);

    void showResult(ResultBean result);
}
