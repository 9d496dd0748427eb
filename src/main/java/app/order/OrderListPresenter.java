/*
 * Sends four API requests and routes each reply to an OrderListView callback. Each load method
 * builds an ApiFacade call, composes it with RxSchedulers.applySchedulers(), subscribes with a
 * success handler and an error handler, and hands the subscription to addSubscrebe from
 * BasePresenter. Success handlers branch on the reply's status code, and error handlers turn the
 * Throwable into a message. Both payment requests report through the same showPayResult and
 * showPayError callbacks.
 */
package app.order;

import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.PayMsgBean;

import api.client.ApiFacade;

public class OrderListPresenter extends BasePresenter {
    /**
     * Receives every result; set once in the constructor.
     */
    public OrderListView view;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
    }

    /**
     * Replies go to handleDetails and stream errors go to handleDetailsError.
     */
    public void loadDetails(int order) {
        addSubscrebe(ApiFacade.getInstance().queryCategory(order)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(msg -> {
                    handleDetails(msg);
                },error -> {
                    handleDetailsError(error);
                }));
    }

    public void loadOrders(int schoolId, int type, int userId) {
        addSubscrebe(ApiFacade.getInstance().queryTag(schoolId, type, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(list -> {
                    handleOrders(list);
                },error -> {
                    handleOrdersError(error);
                }));
    }

    /**
     * payImageUrl is passed to the request unchanged; the reply goes to handlePay.
     */
    public void payOrder(int olderId, int payType, String payImageUrl) {
        addSubscrebe(ApiFacade.getInstance().queryRecord(olderId, payType, payImageUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(msg -> {
                    handlePay(msg);
                },error -> {
                    handlePayError(error);
                }));
    }

    /**
     * Its success reply also reaches showPayResult, just like payOrder's, so the view cannot tell
     * the two requests apart by callback.
     */
    public void loadPayMsg(int schoolId, int payType) {
        addSubscrebe(ApiFacade.getInstance().queryMessages(schoolId, payType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(pay -> {
                    handlePayStatus(pay);
                },error -> {
                    handlePayStatusError(error);
                }));
    }

    /**
     * All four reply handlers use this dispatch: 20011 calls onTokenFail, 2001 only logs the
     * message and calls no view method, 200 passes the whole bean to the success callback, 500
     * passes the message through getSafeErrorMessage, and any other status passes the message as
     * it is. For example, status 404 with msg "x" reaches showDetailsError("x").
     */
    public final void handleDetails(OrderDetailsBean details) {
        if (details.getStatus() == 20011){
            onTokenFail(view);
        }else if (details.getStatus() == 2001){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(details.getMsg()));
        }else if (details.getStatus() == 200){
            view.showDetails(details);
        }else if (details.getStatus() == 500) {
            view.showDetailsError(StringUtils.getSafeErrorMessage(details.getMsg()));     //handle (error, msg) by status
        }else {
            view.showDetailsError(details.getMsg());
        }
    }
    /**
     * Runs when the stream signals an error instead of a reply; no status code exists here, so the
     * message comes from the Throwable.
     */
    public final void handleDetailsError(Throwable throwable) {
        view.showDetailsError(StringUtils.getErrorMessage(throwable));     //handle error regardless status
    }

    /**
     * Same dispatch as handleDetails. On status 2001 the shown list stays as it was, because no
     * view method is called.
     */
    public final void handleOrders(OrderListBean list) {
        if (list.getStatus() == 20011){
            onTokenFail(view);
        }else if (list.getStatus() == 2001){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(list.getMsg()));
        }else if (list.getStatus() == 200){
            view.showOrders(list);
        }else if (list.getStatus() == 500) {
            view.showOrdersError(StringUtils.getSafeErrorMessage(list.getMsg()));     //handle (error, msg) by status
        }else {
            view.showOrdersError(list.getMsg());
        }
    }
    public final void handleOrdersError(Throwable throwable) {
        view.showOrdersError(StringUtils.getErrorMessage(throwable));     //handle error regardless status
    }

    /**
     * Reached from payOrder; uses the same status dispatch as handleDetails.
     */
    public final void handlePay(PayMsgBean pay) {
        if (pay.getStatus() == 20011){
            onTokenFail(view);
        }else if (pay.getStatus() == 2001){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(pay.getMsg()));
        }else if (pay.getStatus() == 200){
            view.showPayResult(pay);
        }else if (pay.getStatus() == 500) {
            view.showPayError(StringUtils.getSafeErrorMessage(pay.getMsg()));     //handle (error, msg) by status
        }else {
            view.showPayError(pay.getMsg());
        }
    }
    public final void handlePayError(Throwable throwable) {
        view.showPayError(StringUtils.getErrorMessage(throwable));     //handle error regardless status
    }

    /**
     * Same dispatch and callbacks as handlePay, but reached from loadPayMsg.
     */
    public final void handlePayStatus(PayMsgBean pay) {
        if (pay.getStatus() == 20011){
            onTokenFail(view);
        }else if (pay.getStatus() == 2001){
            ConsoleLogUtils.logDebug(StringUtils.nullToEmpty(pay.getMsg()));
        }else if (pay.getStatus() == 200){
            view.showPayResult(pay);
        }else if (pay.getStatus() == 500) {
            view.showPayError(StringUtils.getSafeErrorMessage(pay.getMsg()));     //handle (error, msg) by status
        }else {
            view.showPayError(pay.getMsg());
        }
    }
    public final void handlePayStatusError(Throwable throwable) {
        view.showPayError(StringUtils.getErrorMessage(throwable));     //handle error regardless status
    }
}
