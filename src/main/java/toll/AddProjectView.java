/*
 * Callback receiving the ResultBean returned after a project is submitted.
 */
package toll;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface AddProjectView extends BaseView {
    void showAddResult(ResultBean resultBean);
}
