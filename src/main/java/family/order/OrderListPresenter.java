/*
 * Sends order requests through ApiFacade. Each request runs on the io scheduler and delivers on
 * the main thread, uses a LoadingSubscriber bound to the view, and is registered through
 * addSubscrebe. On success, the untyped result is cast to the bean the request returns and passed
 * to one OrderView callback: list, details or payment result. Because those callbacks have empty
 * defaults, a view that does not override one silently drops that result.
 */
package family.order;

import com.dalderen.family.bean.OrderDetailsBean;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.bean.PayMsgBean;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.LoadingSubscriber;
import com.dalderen.lib_yyt_commonRes.utils.RxSchedulers;

import app.family.net.ApiFacade;

public class OrderListPresenter extends BasePresenter {
    public OrderView view;

    public OrderListPresenter(OrderView view) {
        this.view = view;
    }

    /**
     * 查询订单详情
     */
    public void loadOrderDetails(int orderId) {
        // The response is expected to be an OrderDetailsBean; any other type fails the cast in
        // onSuccess.
        addSubscrebe(ApiFacade.getInstance().getItem(orderId).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        showDetails((OrderDetailsBean) o);
                    }

                    public void showDetails(OrderDetailsBean bean) {
                        view.onOrderDetailsLoaded(bean);
                    }
                }));
    }

    /**
     * 加载订单列表
     *
     * @param schoolId school id
     */
    public void loadOrderList(int schoolId, int type) {
        // type is the list type the fragment got from its arguments, passed unchanged to the
        // request.
        addSubscrebe(ApiFacade.getInstance().getDetailByIds(schoolId, type).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        showList((OrderListBean) o);
                    }

                    public void showList(OrderListBean bean) {
                        // getData() must be non-null. An empty list goes to showEmpty, so the
                        // view's list callback only ever sees at least one order.
                        if (bean.getData().size() > 0) {
                            view.onOrderListLoaded(bean);
                        } else {
                            view.showEmpty();
                        }
                    }
                }));
    }

    /**
     * @param orderId    订单id
     * @param payType    payment method code
     * @param voucherUrl uploaded voucher image URL
     */
    public void submitPayment(int orderId, int payType, String voucherUrl) {
        // Sends the order id, the payment code and the voucher URL together; the result is
        // forwarded unchanged to onPayResult.
        addSubscrebe(ApiFacade.getInstance().getDetailByIdsAndKey(orderId, payType, voucherUrl).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        showPayResult((PayMsgBean) o);
                    }

                    public void showPayResult(PayMsgBean bean) {
                        view.onPayResult(bean);
                    }
                }));
    }


    /**
     * @param schoolId school id
     */
    public void confirmPayment(int schoolId, int payType) {
        // Sends only the school id and payment method, without an order id, unlike submitPayment.
        addSubscrebe(ApiFacade.getInstance().getRecordByIds(schoolId, payType).compose(RxSchedulers.ioMain())
                .subscribe(new LoadingSubscriber(view) {
                    @Override
                    public void onSuccess(Object o) {
                        // Shares onPayResult with submitPayment, so the view cannot tell which of
                        // the two requests produced a given result.
                        showPayResult((PayMsgBean) o);
                    }

                    public void showPayResult(PayMsgBean bean) {
                        view.onPayResult(bean);
                    }
                }));
    }
}
