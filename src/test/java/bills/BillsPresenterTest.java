/*
 * Checks BillsPresenter against a SchoolServer that is started before each test and stopped after
 * it. The presenter's calls go out over HTTP, and the anonymous BillsView stores whatever comes
 * back and raises the shared answered flag, which await polls while running the Robolectric main
 * looper. Setup sets the xbkz.server property to the server, rebuilds RetrofitClient and stores a
 * token issued for the teacher account. The one test reads page one of the list, then a known
 * bill's details, then an unknown bill, in that order.
 */
package bills;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's bus bills: the list BillsListActivity pages through and one bill's details. */
@RunWith(RobolectricTestRunner.class)
public class BillsPresenterTest {

    private SchoolServer server;
    private BillListBean list;
    private BillsDetailsBean details;
    private String error;
    /**
     * Every view callback sets this and await clears it, so each await consumes one answer; a call
     * that never answers leaves it false.
     */
    private boolean answered;

    private final BillsView view = new BillsView() {
        @Override
        public void showError(String message) {
            error = message;
            answered = true;
        }

        @Override
        public void showDetails(BillsDetailsBean detailsBean) {
            details = detailsBean;
            answered = true;
        }

        @Override
        public void showBillList(BillListBean billListBean) {
            list = billListBean;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        // Reset after the property is set, so the client is built for this test's server rather
        // than an earlier one.
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms, about four seconds, idling the main looper each round so results
     * posted there are delivered; a timeout returns quietly and the next assertion fails.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theBillListAndOneBillsDetails() throws Exception {
        BillsPresenter presenter = new BillsPresenter(view);
        presenter.loadBillList(SchoolData.SCHOOL_ID, 1);
        await();
        assertEquals(3, list.getData().size());
        assertEquals("王小雨", list.getData().get(0).getStuName());
        assertEquals(3, list.getData().get(1).getPaymentStatus());

        presenter.loadDetails(9003);
        await();
        assertEquals("300.00", details.getData().getPaidAmount());
        assertEquals("校车费（暑期班）", details.getData().getSf().get(0).getRpName());

        // The unknown id comes back through showError, and details still holds bill 9003's answer.
        presenter.loadDetails(12345);
        await();
        assertEquals("账单不存在", error);
    }
}
