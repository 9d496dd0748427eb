/*
 * Callbacks through which the presenter delivers list, details and payment results; each defaults
 * to doing nothing, so a view overrides only the results it handles.
 */
package family.order;

import com.dalderen.family.bean.OrderDetailsBean;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.bean.PayMsgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;

public interface OrderView extends BaseView {
    default void onOrderListLoaded(OrderListBean bean) {
    }

    default void onOrderDetailsLoaded(OrderDetailsBean bean) {
    }

    default void onPayResult(PayMsgBean bean) {
    }
}
