/*
 * Exercises the school fee presenters against a local school server: BillPresenter for a teacher's
 * overview and a class's charges, PayUrlPresenter for a parent's order status and online pay link.
 * The views store each reply in a field, and each wait polls until that field is set, so a field
 * must be cleared before the same call is awaited again. login() saves the issued token and must
 * run before the first request. FeesAndDiskEndpoints.current lets the test mark an order paid on
 * the server, as the payment platform would.
 */
package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.module_yyt_public.bean.BillBean;
import com.demo.module_yyt_public.bean.ChargesBean;
import com.demo.module_yyt_public.bean.GetZFBPayUrlBean;
import com.demo.module_yyt_public.bean.OlderStatusBean;
import com.demo.module_yyt_public.bean.post.PayUrlPostJson;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.api2.ApiClient;
import schoolserver.FeesAndDiskEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** School fees: the pay overview and a class's unpaid charges, then an order asked to be paid online. */
@RunWith(RobolectricTestRunner.class)
public class BillPresenterTest {

    private SchoolServer server;
    private BillBean overview;
    private ChargesBean charges;
    private OlderStatusBean orderState;
    private GetZFBPayUrlBean payUrl;
    /**
     * Stays null unless showPayUrlError runs; the pay-link waits stop on either payUrl or
     * payError.
     */
    private String payError;

    private final BillingView billingView = new BillingView() {
        @Override
        public void onBillLoaded(BillBean billBean) {
            overview = billBean;
        }

        @Override
        public void onChargesLoaded(ChargesBean chargesBean) {
            charges = chargesBean;
        }

        @Override
        public void errorToken(BaseView baseView) {
        }
    };

    private final PayUrlView payView = new PayUrlView() {
        @Override
        public void showPayUrl(GetZFBPayUrlBean bean) {
            payUrl = bean;
        }

        @Override
        public void showPayUrlError(String message) {
            payError = message;
        }

        @Override
        public void showOlderStatus(OlderStatusBean bean) {
            orderState = bean;
        }

        @Override
        public void showOlderStatusError(String message) {
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // The client is reset after the address is set, so it is built again for this server.
        ApiClient.resetClient();
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    private void login(int userId) {
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(userId)));
    }

    /**
     * Up to 200 rounds of 20 ms, about 4 seconds, idling the main looper each time.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theOverviewCountsPaidUnpaidAndOverdueChargesByClass() throws Exception {
        login(SchoolData.TEACHER_ID);
        new BillPresenter(billingView).getBillIndex();
        await(() -> overview != null);
        BillBean.DataBean data = overview.getData();
        // One paid charge totalling 1100.0; two unpaid totalling 1650.5, one of which is overdue.
        assertEquals(1, data.getDaPayNum());
        assertEquals(1100.0, data.getDayPayAmount(), 0.001);
        assertEquals(2, data.getStayPayTotalNum());
        assertEquals(1650.5, data.getStayPayTotalAmount(), 0.001);
        assertEquals(1, data.getOverStayPayTotalNum());
        // Only the seeded class has unpaid charges, and it counts both of them.
        assertEquals(1, data.getPayClass().size());
        assertEquals(SchoolData.CLASS_ID, data.getPayClass().get(0).getClassId());
        assertEquals(2, data.getPayClass().get(0).getSumNotPayCharge());

        new BillPresenter(billingView).getCharges(SchoolData.CLASS_ID, 1, null, 2, null, null, null);
        await(() -> charges != null);
        // The class's charges list the two unpaid orders, SF202609010002 first.
        assertEquals(2, charges.getData().getList().size());
        assertEquals("SF202609010002", charges.getData().getList().get(0).getRevenueOrder());
    }

    @Test
    public void anUnpaidOrderGetsAPayPageAndStaysUnpaidUntilThePlatformSaysPaid() throws Exception {
        login(SchoolData.PARENT_ID);
        PayUrlPresenter presenter = new PayUrlPresenter(payView);
        presenter.loadOlderStatus("SF202609010002");
        await(() -> orderState != null);
        // Status 2 for the unpaid order.
        assertEquals(2, orderState.getData());

        presenter.loadPayUrl(new PayUrlPostJson("SF202609010002", SchoolData.SCHOOL_ID, "ALI_WAP"));
        await(() -> payUrl != null || payError != null);
        assertNull(payError);
        // The ALI_WAP request returns pay data that names the order.
        assertTrue(payUrl.getData().getPayData().contains("orderNum=SF202609010002"));

        // Cleared so the wait below needs a new reply instead of ending at once.
        orderState = null;
        presenter.loadOlderStatus("SF202609010002");
        await(() -> orderState != null);
        // Asking for a pay page does not change the status; it stays 2.
        assertEquals(2, orderState.getData());

        // The order is marked paid on the server, and payUrl is cleared so the next wait depends
        // on the new reply.
        FeesAndDiskEndpoints.current.pay("SF202609010002");
        payUrl = null;
        presenter.loadPayUrl(new PayUrlPostJson("SF202609010002", SchoolData.SCHOOL_ID, "WX_H5"));
        await(() -> payUrl != null || payError != null);
        // Once paid, a WX_H5 request for the same order is refused with this message.
        assertEquals("订单已支付", payError);
    }
}
