/*
 * Sends the phone, the new password and the verification code, in that order, to
 * fetchByThreeStrings and passes the outcome to ForgetPwdView. Status 200 hands over the whole
 * ResultBean. Any other status shows the server message, and a stream error shows the throwable's
 * message, both through showError.
 */
package sp;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api.TeacherRepository;

/**
 * 忘记密码: sets a new password (MD5) for the phone with the SMS code checked before.
 */
public class ForgetPwdPresenter extends BasePresenter {

    public ForgetPwdView view;

    public ForgetPwdPresenter(ForgetPwdView view) {
        this.view = view;
    }

    public void resetPassword(String phone, String password, String code) {
        addSubscrebe(TeacherRepository.getInstance().fetchByThreeStrings(phone, password, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> handleResult((ResultBean) result), t -> handleError((Throwable) t)));
    }

    public final void handleResult(ResultBean bean) {
        if (bean.getStatus() == 200) {
            view.onResetSuccess(bean);
        } else {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        }
    }

    public final void handleError(Throwable t) {
        view.showError(StringUtils.getErrorMessage(t));
    }
}
