/*
 * Callbacks that the order presenter calls with results: one success method and one error method
 * each for details, the order list and payment.
 */
package app.order;

import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.PayMsgBean;

public interface OrderListView {
    void showDetails(OrderDetailsBean details);

    void showDetailsError(String error);

    void showOrders(OrderListBean list);

    void showOrdersError(String error);

    void showPayResult(PayMsgBean pay);

    void showPayError(String error);
}
