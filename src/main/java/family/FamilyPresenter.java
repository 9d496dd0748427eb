/*
 * Drives a family screen through five requests: a detail lookup by key and id, a form submit, a
 * bind with a code, a school lookup by key and a user-info load. Each subscribes through
 * addSubscrebe and routes the response to its own handler, which reads the status code and calls
 * the matching show or error method of the FamilyView; stream errors go to the error method for
 * that same request. The handlers share a pattern but differ in which codes they check, so each
 * must be changed on its own.
 */
package family;

import com.dalderen.family.bean.BabySchoolBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.qltbus.bean.LoginBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.api2.ApiRepository;
import app.family.net.ApiFacade;

import rx.functions.Action1;

public class FamilyPresenter extends BasePresenter {
    public FamilyView view;

    public FamilyPresenter(FamilyView familyView) {
        this.view = familyView;
    }

    public void requestLogin(String prove, int schoolId) {

        addSubscrebe(ApiFacade.getInstance()
                .getDetailByKeyAndId(prove, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleResult(res), throwable -> handleError(throwable)));

    }


    public void requestUpdate(String mobilePhone, String password, String loginName, String prove, int schoolId) {
        addSubscrebe(ApiFacade.getInstance()
                .submitForm(mobilePhone, password, loginName, prove, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleUpdateResult(res), new Action1() {

                    // The raw Action1 passes Object, so call casts it to Throwable before
                    // reporting through showCardError, the same channel handleUpdateResult uses.
                    @Override
                    public void call(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        view.showCardError(StringUtils.getErrorMessage(throwable));
                    }
                }));
    }



    /**
     * 20011 triggers onTokenFail and 2001 is only logged, leaving the view without any callback;
     * 500 is passed through getSafeErrorMessage, other codes show the raw message.
     */
    public final void handleResult(ResultBean res) {
        if (res.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }

        if (res.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(res.getMsg()));
            return;
        }
        if (res.getStatus() == 200) {
            view.showResult(res);
            return;

        }
        if (res.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(res.getMsg()));
            return;
        }
        view.showError(res.getMsg());

    }

    public final void handleError(Throwable throwable) {
        view.showError(StringUtils.getErrorMessage(throwable));
    }

    public void requestBind(String mobilePhone, String code, String prove, int schoolId) {
        addSubscrebe(ApiFacade.getInstance()
                .submitA4(mobilePhone, code, prove, schoolId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleLogin(res), new Action1() {
                    // As with the update request, errors are cast from Object and shown through
                    // showLoginError, the channel handleLogin uses for bad statuses.
                    @Override
                    public void call(Object obj) {
                        onError((Throwable) obj);
                    }

                    public void onError(Throwable throwable) {
                        view.showLoginError(StringUtils.getErrorMessage(throwable));
                    }
                }));

    }

    /**
     * No 20011 check here, so that code falls through to showCardError with the raw message; 2001
     * is logged with no view callback.
     */
    public final void handleUpdateResult(ResultBean res) {
        if (res.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(res.getMsg()));
            return;
        }
        if (res.getStatus() == 200) {
            view.showSuccess(res);
            return;

        }
        if (res.getStatus() == 500) {
            view.showCardError(StringUtils.getSafeErrorMessage(res.getMsg()));
            return;
        }
        view.showCardError(res.getMsg());

    }

    /**
     * Same order as handleUpdateResult: 20011 is not special and lands in showLoginError with the
     * raw message.
     */
    public final void handleLogin(LoginBean res) {
        if (res.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(res.getMsg()));
            return;
        }
        if (res.getStatus() == 200) {
            view.showLogin(res);
            return;

        }
        if (res.getStatus() == 500) {
            view.showLoginError(StringUtils.getSafeErrorMessage(res.getMsg()));
            return;
        }
        view.showLoginError(res.getMsg());

    }

    /**
     * The school lookup sends only the key, unlike requestLogin, which also sends the school id.
     */
    public void requestSchool(String prove) {
        addSubscrebe(ApiFacade.getInstance()
                .getDetailByKey(prove)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleBabySchool(res), throwable -> handleBabySchoolError(throwable)));
    }

    /**
     * Uses ApiRepository instead of ApiFacade, unlike every other request here.
     */
    public void loadUserInfo(int id) {
        addSubscrebe(ApiRepository.getInstance()
                .loadStatus(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(res -> handleUserInfo(res), throwable -> handleUserInfoError(throwable)));
    }

    private void handleUserInfoError(Throwable throwable) {
        view.showUserInfoError(StringUtils.getErrorMessage(throwable));
    }

    /**
     * 500 is tested before success, 3600 counts as success alongside 200, and 2001 has no special
     * case, so it reaches showUserInfoError with the raw message.
     */
    private void handleUserInfo(UserInfoMsgBean res) {
        if (res.getStatus() == 20011) {
            onTokenFail(view);
            return;
        }
        if (res.getStatus() == 500) {
            view.showUserInfoError(StringUtils.getSafeErrorMessage(res.getMsg()));
            return;
        }
        if (res.getStatus() == 200 || res.getStatus() == 3600) {
            view.showUserInfo(res);
            return;
        }
        view.showUserInfoError(res.getMsg());
    }

    public final void handleBabySchool(BabySchoolBean schoolBean) {

        // No 20011 check: that code is shown through showBabySchoolError like any unknown status.
        if (schoolBean.getStatus() == 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(schoolBean.getMsg()));
            return;
        }
        if (schoolBean.getStatus() == 200) {
            view.showBabySchool(schoolBean);
            return;

        }
        if (schoolBean.getStatus() == 500) {
            view.showBabySchoolError(StringUtils.getSafeErrorMessage(schoolBean.getMsg()));
            return;
        }
        view.showBabySchoolError(schoolBean.getMsg());
    }

    public final void handleBabySchoolError(Throwable throwable) {
        view.showBabySchoolError(StringUtils.getErrorMessage(throwable));

    }
}
