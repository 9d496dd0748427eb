/*
 * Drives the phone-login screen. login sends the phone and code through TeacherRepository and
 * routes the ResultBean to LoginView by status. sendCode starts a 60-step countdown on the
 * application, relays IntHolder ticks from RxBus to the view, then requests the code. Each request
 * passes through RxSchedulers.applySchedulers, and every subscription goes to addSubscrebe.
 */
package app.login;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import rx.Subscription;

import app.api.TeacherRepository;

import app.core.MainApplication;

import app.support.RxBus;

import app.model.IntHolder;

public class LoginPresenter extends BasePresenter {

    /**
     * Set once in the constructor and used without a null check by every callback.
     */
    public LoginView view;

    public LoginPresenter(LoginView loginView) {
        this.view = loginView;
    }

    public void login(String mobilePhone, String code) {
        addSubscrebe(TeacherRepository.getInstance().fetchPageByPair(mobilePhone, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        result -> handleResult((ResultBean) result),
                        throwable -> handleError((Throwable) throwable))
        );
    }

    /**
     * A 200 status goes to showResult. A 500 status gets its message formatted by StringUtils. Any
     * other status is logged and its raw message shown.
     */
    private void handleResult(ResultBean result) {
        if (result.getStatus() == 200) {
            view.showResult(result);
        } else if (result.getStatus() == 500) {
            view.showError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            LogUtils.e("XYZ--" + result.getMsg());
            view.showError(result.getMsg());
        }
    }

    private void handleError(Throwable err) {
        view.showError(StringUtils.getErrorMessage(err));
    }

    public void sendCode(String mobilePhone, int type, String captchaVerification) {
        // The countdown starts before the request is sent, so ticks reach the view while the
        // request is still pending.
        MainApplication.Companion.requireInstance().hasInitialized = true;
        MainApplication.Companion.requireInstance().startCountdown(60);

        // The empty error handler keeps RxJava 1 from raising OnErrorNotImplementedException. The
        // subscription is held locally so handleSendResult can cancel it.
        Subscription countdownSub = RxBus.getInstance()
                .toObservable(IntHolder.class)
                .subscribe(holder -> onCountdownTick((IntHolder) holder), err -> {
                });
        addSubscrebe(countdownSub);

        addSubscrebe(TeacherRepository.getInstance().fetchByMixedStrings(mobilePhone, type, captchaVerification)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        result -> handleSendResult(countdownSub, (ResultBean) result),
                        err -> handleSendError((Throwable) err))
        );
    }

    public final void onCountdownTick(IntHolder holder) {
        view.showCountdown(holder.getValue());
    }

    public final void handleSendResult(Subscription countdownSub, ResultBean result) {
        // Unlike handleResult, status 500 gets no special formatting here.
        if (result.getStatus() == 200) {
            view.showLoginSuccess(result);
        } else {
            // Only the tick listener is removed, so the view stops receiving countdown values.
            countdownSub.unsubscribe();
            view.showLoginError(result.getMsg());
        }
    }

    public final void handleSendError(Throwable err) {
        view.showLoginError(StringUtils.getErrorMessage(err));
    }
}
