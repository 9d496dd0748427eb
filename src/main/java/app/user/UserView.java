/*
 * Callbacks for UserPresenter results; every method has an empty default body, so an implementor
 * overrides only what it needs and the rest silently ignore their calls.
 */
package app.user;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;

public interface UserView {

    default void onResultLoaded(ResultBean result) {
    }

    default void showError(String msg) {
    }

    default void onSubmitResult(ResultBean result) {
    }

    default void showSubmitError(String msg) {
    }

    default void showUserInfoError(String msg) {
    }

    default void onUserInfoLoaded(UserInfoMsgBean bean) {
    }
}
