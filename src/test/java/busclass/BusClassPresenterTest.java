/*
 * Reads the school's alarm list through BusClassPresenter from a SchoolServer run for each test,
 * with a teacher's token stored. The BusListView keeps a loaded list, and a failure only ends the
 * wait. Page 1 holds both seeded alarms, newest first, and page 2 comes back as an empty list.
 */
package busclass;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.WarningListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** The school's bus alarm record (SchoolWarningActivity): newest first, paged. */
@RunWith(RobolectricTestRunner.class)
public class BusClassPresenterTest {

    private SchoolServer server;
    private WarningListBean alarms;
    private boolean answered;

    private final BusListView view = new BusListView() {
        @Override
        public void onWarningLoaded(WarningListBean listBean) {
            alarms = listBean;
            answered = true;
        }

        // A failure stores nothing: alarms keeps whatever it held, and only the wait ends.
        @Override
        public void onWarningFailed(String errorMsg) {
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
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
     * Up to 200 rounds of 20 ms, idling the main looper between them; answered is cleared so the
     * second request waits afresh.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theAlarmsComeNewestFirstAndASecondPageIsEmpty() throws Exception {
        BusClassPresenter presenter = new BusClassPresenter(view);
        presenter.loadWarningList(SchoolData.SCHOOL_ID, 1);
        await();
        assertEquals(2, alarms.getData().getTotal());
        assertEquals("2号校车", alarms.getData().getData().get(0).getCar_name());
        assertEquals("学生滞留:02", alarms.getData().getData().get(0).getWarn_type());
        assertEquals("李明", alarms.getData().getData().get(1).getProcess_person());

        // The empty list proves that page 2 arrived through onWarningFailed's counterpart,
        // onWarningLoaded; a failure would leave page one's two rows in alarms and the assertion
        // would fail.
        presenter.loadWarningList(SchoolData.SCHOOL_ID, 2);
        await();
        assertEquals(0, alarms.getData().getData().size());
    }
}
