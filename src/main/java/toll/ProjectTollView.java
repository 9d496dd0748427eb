/*
 * Callback receiving a non-empty fee project result from ProjectTollPresenter.
 */
package toll;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.teacher.bean.ProjectTollBean;

public interface ProjectTollView extends BaseView {
    void showProjectTolls(ProjectTollBean bean);
}
