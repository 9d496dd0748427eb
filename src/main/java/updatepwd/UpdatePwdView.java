package updatepwd;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * Callbacks of UpdatePwdPresenter: the password was changed, or why it was not.
 */
public interface UpdatePwdView {
    void onUpdateSuccess(ResultBean bean);
    void onUpdateFail(String msg);
}
