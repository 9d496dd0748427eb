/*
 * Callbacks FamilyPresenter uses to report each request's outcome, one success method and one
 * error method per request.
 */
package family;

import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.qltbus.bean.LoginBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;

public interface FamilyView {
    void showLoginError(String msgErro);

    /**
     * Success of the form submit; its failures arrive at showCardError.
     */
    void showSuccess(ResultBean mode);

    void showCardError(String msg);

    void showUserInfoError(String msgErro);

    void showResult(ResultBean mode);

    void showError(String msgErro);

    void showLogin(LoginBean mode);

    void showBabySchool(BabySchoolBean schoolBean);

    void showBabySchoolError(String msg);

    void showUserInfo(UserInfoMsgBean infoMsgBean);

}
