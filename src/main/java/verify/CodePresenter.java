/*
 * Sends a phone number with a captcha result to the API, and checks a typed code against the API,
 * passing each reply to a CodeCheckView. verifyCaptcha opens two subscriptions: one forwards
 * countdown ticks from RxBus to the view, and the other is the request itself, whose handlers
 * cancel the tick subscription when sending fails. checkCode stands alone and turns the reply's
 * status into success or an error message. Every subscription is registered through addSubscrebe.
 */
package verify;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.core.MainApplication;
import app.family.net.ApiFacade;
import app.model.IntHolder;
import app.support.RxBus;

import rx.Subscription;

/**
 * Sends the SMS code after the captcha and checks the code the parent typed (forgot password or
 * register); every outcome reaches CodeCheckView through one of its callbacks.
 */
public class CodePresenter extends BasePresenter {

    public CodeCheckView view;

    public CodePresenter(CodeCheckView view) {
        this.view = view;
    }

    /**
     * Starts the 60 second countdown and asks the server to send a code to phone, with the
     * captcha's result.
     */
    public void verifyCaptcha(String phone, int type, String captchaVerification) {
        MainApplication.Companion.requireInstance().startCountdown(60);
        // Forwards any IntHolder posted on RxBus to the view as a tick value; it is held in a
        // local so that the request's handlers can cancel it.
        Subscription countdownSub = RxBus.getInstance()
                .toObservable(IntHolder.class)
                .subscribe(holder -> view.showCountdown(((IntHolder) holder).getValue()), err -> {
                });
        addSubscrebe(countdownSub);

        addSubscrebe(ApiFacade.getInstance().getDetailByKeys(phone, type, captchaVerification)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> handleSendResult(countdownSub, (ResultBean) result),
                        err -> handleSendError(countdownSub, (Throwable) err)));
    }

    public final void handleSendResult(Subscription countdownSub, ResultBean result) {
        // Status 200 leaves the ticks running and only shows the server's message; any other
        // status, or a failed request, stops the ticks and reports through onGetCodeFailed.
        if (result.getStatus() == 200) {
            view.showToast(result.getMsg());
            return;
        }
        countdownSub.unsubscribe();
        view.onGetCodeFailed(result.getMsg());
    }

    public final void handleSendError(Subscription countdownSub, Throwable err) {
        countdownSub.unsubscribe();
        view.onGetCodeFailed(StringUtils.getErrorMessage(err));
    }

    public void checkCode(String phone, String code) {
        addSubscrebe(ApiFacade.getInstance().getDetailByKeyPair(phone, code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(result -> handleCheckResult((ResultBean) result),
                        err -> view.showError(StringUtils.getErrorMessage((Throwable) err))));
    }

    public final void handleCheckResult(ResultBean result) {
        if (result.getStatus() == 200) {
            view.onCheckSuccess(result);
        } else if (result.getStatus() == 500) {
            // 500 is the only status whose message goes through StringUtils.getSafeErrorMessage;
            // messages for other non-200 statuses are shown as received.
            view.showError(StringUtils.getSafeErrorMessage(result.getMsg()));
        } else {
            view.showError(result.getMsg());
        }
    }
}
