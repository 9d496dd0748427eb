/*
 * Runs two API calls, an order status lookup by bill id and a payment URL request, and routes each
 * outcome to the PayUrlView. Each call is scheduled through RxSchedulers and registered with
 * addSubscrebe from BasePresenter. A pair of methods handles each call: one maps the status code
 * in the response body, and one turns a thrown error into a message.
 */
package app.payment;

import com.demo.module_yyt_public.bean.GetZFBPayUrlBean;
import com.demo.module_yyt_public.bean.OlderStatusBean;
import com.demo.module_yyt_public.bean.post.PayUrlPostJson;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import app.api2.ApiRepository;

public class PayUrlPresenter extends BasePresenter {


    public PayUrlView view;
    public PayUrlPresenter(PayUrlView view) {
        this.view = view;
    }

    public void loadOlderStatus( String bill_Id)
    {
        addSubscrebe(ApiRepository.getInstance().loadParkList(bill_Id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleOlderStatus, this::handleOlderStatusError));
    }


    public void loadPayUrl(PayUrlPostJson payUrlPostJson) {
        addSubscrebe(ApiRepository.getInstance().requestPayUrl(payUrlPostJson)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handlePayUrl, this::handlePayUrlError));
    }

    /**
     * Status codes are checked in order. 20011 goes to onTokenFail, 2001 is only logged, 200
     * delivers the bean, 500 delivers the message after getSafeErrorMessage, and any other code
     * delivers the raw message. For example, status 404 with msg X calls showOlderStatusError(X).
     */
    public final void handleOlderStatus(OlderStatusBean olderStatusBean) {
        if (olderStatusBean.getStatus()== 20011){
            onTokenFail(view);
        } else if (olderStatusBean.getStatus()== 2001) {
            // nullToEmpty keeps a null msg out of the log call. With 2001 the view gets no
            // callback at all.
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(olderStatusBean.getMsg()));
        } else if (olderStatusBean.getStatus() == 200) {
            view.showOlderStatus(olderStatusBean);
        } else if (olderStatusBean.getStatus() == 500) {
            String s = StringUtils.getSafeErrorMessage(olderStatusBean.getMsg());
            view.showOlderStatusError(s);
        } else {
            view.showOlderStatusError(olderStatusBean.getMsg());
        }
    }

    /**
     * Network and parsing failures arrive here rather than as status codes, so the view sees one
     * error callback for both.
     */
    public final void handleOlderStatusError(Throwable throwable) {
        String errorMessage = StringUtils.getErrorMessage(throwable);
        view.showOlderStatusError(errorMessage);
    }

    /**
     * Same status mapping as handleOlderStatus, delivered to the pay URL callbacks.
     */
    public final void handlePayUrl(GetZFBPayUrlBean payUrlOnListener) {
        if (payUrlOnListener.getStatus()== 20011){
            onTokenFail(view);
        } else if (payUrlOnListener.getStatus()== 2001) {
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(payUrlOnListener.getMsg()));
        } else if (payUrlOnListener.getStatus()== 200) {
            view.showPayUrl(payUrlOnListener);
        } else if (payUrlOnListener.getStatus()== 500) {
            String s = StringUtils.getSafeErrorMessage(payUrlOnListener.getMsg());
            view.showPayUrlError(s);
        } else {
            view.showPayUrlError(payUrlOnListener.getMsg());
        }
    }

    public final void handlePayUrlError(Throwable throwable) {
        String errorMessage = StringUtils.getErrorMessage(throwable);
        view.showPayUrlError(errorMessage);
    }

}
