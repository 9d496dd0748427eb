/*
 * Callback that receives the loaded list of babies.
 */
package app.family2;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;

public interface BabyListView extends BaseView {

    void showBabies(LoginBabyBean data);

}
