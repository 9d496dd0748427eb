/*
 * Runs three requests for a UserView, a three-string login call, a user-info load by school id and
 * a two-string profile update, and routes each response status to a view callback. Every request
 * goes through TeacherRepository, RxSchedulers.applySchedulers and addSubscrebe, with one result
 * handler and one error handler per request.
 */
package app.user;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api.TeacherRepository;

public class UserPresenter extends BasePresenter {

    public UserView view;

    public UserPresenter(UserView view) {
        this.view = view;
    }

    public void login(String phone, String name, String creNo) {
        addSubscrebe(TeacherRepository.getInstance().fetchByThreeStr(phone, name, creNo).compose(RxSchedulers.applySchedulers()).subscribe(result -> handleResult((ResultBean) result), t -> handleError((Throwable) t)));
    }

    /**
     * 获取data
     */
    public void loadUserInfo(int schoolId) {
        addSubscrebe(TeacherRepository.getInstance().fetchSingle(schoolId).compose(RxSchedulers.applySchedulers()).subscribe(result -> handleUserInfo((UserInfoMsgBean) result), t -> handleUserInfoError((Throwable) t)));
    }

    /**
     * There is no 20011 branch here, so that status falls to the last case: logged at error level
     * and shown via showError. 2001 is only logged and returns early, 200 reaches onResultLoaded,
     * and 500 is shown through getSafeErrorMessage.
     */
    public final void handleResult(ResultBean bean) {
        if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getStatus() == 200) {
            view.onResultLoaded(bean);
        } else if (bean.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            LogUtils.e("XYZ--" + bean.getMsg());
            view.showError(bean.getMsg());
        }
    }

    public final void handleError(Throwable t) {
        view.showError(StringUtils.getErrorMessage(t));
    }

    /**
     * Unlike the other handlers, 2001 has no branch here, so it is shown through showUserInfoError
     * with the raw msg; 20011 calls onTokenFail.
     */
    public final void handleUserInfo(UserInfoMsgBean userInfoMsgBean) {
        if (userInfoMsgBean.getStatus() == 20011) {
            onTokenFail(view);
        } else if (userInfoMsgBean.getStatus() == 500) {
            view.showUserInfoError(StringUtils.getSafeErrorMessage(userInfoMsgBean.getMsg()));
        } else if (userInfoMsgBean.getStatus() == 200) {
            view.onUserInfoLoaded(userInfoMsgBean);
        } else {
            view.showUserInfoError(userInfoMsgBean.getMsg());
        }
    }

    public final void handleUserInfoError(Throwable t) {
        view.showUserInfoError(StringUtils.getErrorMessage(t));
    }

    /**
     * Mirrors handleResult, but success goes to onSubmitResult and failures to showSubmitError.
     */
    public final void handleSubmitResult(ResultBean bean) {
        if (bean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(bean.getMsg()));
            return;
        }
        if (bean.getStatus() == 200) {
            view.onSubmitResult(bean);
        } else if (bean.getStatus() == 500) {
            view.showSubmitError(StringUtils.getSafeErrorMessage(bean.getMsg()));
        } else {
            LogUtils.e("XYZ--" + bean.getMsg());
            view.showSubmitError(bean.getMsg());
        }
    }

    public final void handleSubmitError(Throwable t) {
        view.showSubmitError(StringUtils.getErrorMessage(t));
    }

    /**
     * Sends mobilePhone and password to fetchByTwoNames; the response goes to handleSubmitResult,
     * not handleResult.
     */
    public void updateProfile(String mobilePhone, String password) {
        addSubscrebe(TeacherRepository.getInstance().fetchByTwoNames(mobilePhone, password).compose(RxSchedulers.applySchedulers()).subscribe(result -> handleSubmitResult((ResultBean) result), t -> handleSubmitError((Throwable) t)));
    }
}
