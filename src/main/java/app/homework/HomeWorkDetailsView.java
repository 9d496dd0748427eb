/*
 * View contract that receives loaded homework details, on top of BaseView.
 */
package app.homework;

import com.dalderen.family.bean.HomeWorkDetailsMsgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface HomeWorkDetailsView extends BaseView {
    void showHomeWorkDetails(HomeWorkDetailsMsgBean bean);


}
