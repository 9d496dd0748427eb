/*
 * Callbacks that LoginPresenter uses to push results, error text and countdown ticks to the
 * screen.
 */
package app.login;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

public interface LoginView {
    void showResult(ResultBean result);
    void showError(String msg);
    void showCountdown(int count);
    void showLoginSuccess(ResultBean result);
    void showLoginError(String msg);
}
