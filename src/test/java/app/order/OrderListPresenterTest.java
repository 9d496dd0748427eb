/*
 * Checks the bus fee order presenter against a local school server, signed in as the seeded
 * parent. One stub view stores each reply in its own field and raises answered; await polls on
 * that flag and then lowers it, so each presenter call must be followed by exactly one await
 * before the next. The test takes one order through listing, the school's payment account, a
 * refused and an accepted voucher, and the detail and list that follow.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.PayMsgBean;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * A parent's bus fee orders: the unpaid ones, the school's account to pay to, and paying by
 * sending a voucher, which leaves the order waiting for the school rather than paid.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListPresenterTest {

    private SchoolServer server;
    private OrderListBean orders;
    private OrderDetailsBean details;
    private PayMsgBean pay;
    private String payError;
    /**
     * Shared by every callback; the order and detail error callbacks only raise it, so an error
     * there leaves the earlier bean in place.
     */
    private boolean answered;

    private final OrderListView view = new OrderListView() {
        @Override
        public void showDetails(OrderDetailsBean bean) {
            details = bean;
            answered = true;
        }

        @Override
        public void showDetailsError(String error) {
            answered = true;
        }

        @Override
        public void showOrders(OrderListBean list) {
            orders = list;
            answered = true;
        }

        @Override
        public void showOrdersError(String error) {
            answered = true;
        }

        @Override
        public void showPayResult(PayMsgBean bean) {
            pay = bean;
            answered = true;
        }

        @Override
        public void showPayError(String error) {
            payError = error;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // The client is reset after the address is set, so it is built again for this server.
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms, about 4 seconds; answered is lowered even on timeout, so the next
     * call starts from false.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void aVoucherLeavesTheOrderWaitingForTheSchoolNotPaid() throws Exception {
        OrderListPresenter presenter = new OrderListPresenter(view);
        presenter.loadOrders(SchoolData.SCHOOL_ID, 0, SchoolData.PARENT_ID);
        await();
        // Tab 0 lists two orders for this parent.
        assertEquals(2, orders.getData().size());

        presenter.loadPayMsg(SchoolData.SCHOOL_ID, 1);
        await();
        // The school's account is read from the pay message for school id and order type 1.
        assertEquals("6222020000001234567", pay.getData().getBankAccount());

        // An empty voucher is refused; pay still holds the loadPayMsg reply until the next
        // success.
        presenter.payOrder(9001, 1, "");
        await();
        assertEquals("请上传支付凭证", payError);

        presenter.payOrder(9001, 1, "https://files.school.example/voucher-9001.png");
        await();
        // With a voucher the request succeeds.
        assertEquals(200, pay.getStatus());

        presenter.loadDetails(9001);
        await();
        // Status 2 with a paid amount of 0.0: the voucher alone does not count as payment.
        assertEquals(2, details.getData().getOrderData().getPaymentStatus());
        assertEquals(0.0, details.getData().getOrderData().getPaidAmount(), 0.001);

        // The order with its voucher (2, 已支付待审核) stands in the 已支付 tab beside the paid 9002 (3).
        presenter.loadOrders(SchoolData.SCHOOL_ID, 1, SchoolData.PARENT_ID);
        await();
        // In tab 1 the order with a voucher comes first, then 9002.
        assertEquals(List.of(9001, 9002), List.of(orders.getData().get(0).getOrderId(), orders.getData().get(1).getOrderId()));
        assertEquals(3, orders.getData().get(1).getPaymentStatus());
    }
}
