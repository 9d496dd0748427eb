/*
 * View callback that receives a loaded list of fee items.
 */
package fee;

import com.dalderen.family.bean.ProjectTollBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface TollView extends BaseView {
    void showTolls(ProjectTollBean projectTollBean);
}
