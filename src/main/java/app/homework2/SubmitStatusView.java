/*
 * Callbacks driven by SubmitStatusPresenter; showSubmitStatus receives only non-empty lists, while
 * empty ones go to showEmpty.
 */
package app.homework2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.HomeWorkDetailsMsgBean;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;

public interface SubmitStatusView extends BaseView {
    void showDetailsMsg(HomeWorkDetailsMsgBean result);

    void showSubmitStatus(HomeWorkSubmitStatusBean result);
}
