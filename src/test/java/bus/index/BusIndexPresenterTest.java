/*
 * Drives BusIndexPresenter against a SchoolServer run for each test, with a parent's token stored.
 * The BusIndexView keeps dashboard and history results, and their error messages, in separate
 * fields, and each callback also sets answered for await. Tests cover the dashboard with and
 * without a filter, an unknown school, a child's ride history, and an unknown token that produces
 * no callback at all.
 */
package bus.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The bus dashboard and a parent's view of a child's rides, as BusIndexFragment asks for them. */
@RunWith(RobolectricTestRunner.class)
public class BusIndexPresenterTest {

    private SchoolServer server;
    private BusIndexDataBean index;
    private StudentBusHistoryBean history;
    private String indexError;
    private String historyError;
    /**
     * Set by any of the four callbacks and cleared by await.
     */
    private boolean answered;

    private final BusIndexView view = new BusIndexView() {
        @Override
        public void onIndexLoaded(BusIndexDataBean result) {
            index = result;
            answered = true;
        }

        @Override
        public void onIndexError(String msg) {
            indexError = msg;
            answered = true;
        }

        @Override
        public void onHistoryLoaded(StudentBusHistoryBean result) {
            history = result;
            answered = true;
        }

        @Override
        public void onHistoryError(String msg) {
            historyError = msg;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theDashboardListsTheRoutesOfTheDayAndAChildsOwnBus() throws Exception {
        BusIndexPresenter presenter = new BusIndexPresenter(view);
        // With a null fourth argument and 0 as the last, both routes of the day come back; the
        // first row's current_statistics reads "1/2".
        presenter.loadBusIndex(SchoolData.PARENT_ID, 1, SchoolData.SCHOOL_ID, null, 0);
        await();
        assertEquals(2, index.getData().size());
        assertEquals("东线", index.getData().get(0).getRoute_name());
        assertEquals("张师傅", index.getData().get(0).getName());
        assertEquals("1/2", index.getData().get(0).getCurrent_statistics());

        // With 5002 as the last argument, the answer narrows to a single bus.
        presenter.loadBusIndex(SchoolData.PARENT_ID, 1, SchoolData.SCHOOL_ID, null, 5002);
        await();
        assertEquals(1, index.getData().size());
        assertEquals("粤A·12345", index.getData().get(0).getNum_plate());
    }

    @Test
    public void anUnknownSchoolIsReportedAndNoDashboardShown() throws Exception {
        index = null;
        // School 999 is not in the server's data, so the error callback receives the message
        // asserted below and the success field stays null.
        new BusIndexPresenter(view).loadBusIndex(SchoolData.PARENT_ID, 1, 999, null, 0);
        await();
        assertEquals("学校不存在", indexError);
        assertNull(index);
    }

    @Test
    public void aChildsRidesComeGroupedByDayNewestFirst() throws Exception {
        // Arguments are the school, 5001 and page 1; the answer comes back as two day groups, with
        // the newest day first.
        new BusIndexPresenter(view).loadStudentHistory(SchoolData.SCHOOL_ID, 5001, 1);
        await();
        assertEquals(2, history.getData().getData().size());
        StudentBusHistoryBean.DataBean.DataBeanX today = history.getData().getData().get(0);
        assertEquals("王小雨已上车", today.getSplit().get(0).getMsg());
        // Today's first ride has an empty alighting site, while the earlier day's first ride
        // carries a place name.
        assertEquals("", today.getSplit().get(0).getAlighting_site());
        assertEquals("阳光幼儿园", history.getData().getData().get(1).getSplit().get(0).getAlighting_site());
    }

    @Test
    public void anExpiredLoginReachesNeitherListNorError() throws Exception {
        // A token the server never issued.
        SpUtils.saveToken("no-such-token");
        new BusIndexPresenter(view).loadStudentHistory(SchoolData.SCHOOL_ID, 5001, 1);
        // No callback is expected, so answered would never be set; instead, a fixed 50 rounds of
        // 20 ms (about one second) give any answer time to arrive before the test checks that
        // neither field was written.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(history);
        assertNull(historyError);
    }
}
