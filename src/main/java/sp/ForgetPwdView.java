package sp;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

/**
 * Callbacks of ForgetPwdPresenter: the password was reset, or why it was not.
 */
public interface ForgetPwdView {
    void showError(String msg);
    void onResetSuccess(ResultBean result);
}
