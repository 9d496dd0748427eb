/*
 * Runs LocationListPresenter against a local SchoolServer with the parent account's token and
 * records what reaches the view. Before each test, the server's base URL goes into the
 * "xbkz.server" property and RetrofitClient is reset so that new requests reach it; after the
 * test, both are undone before the server stops.
 */
package app.bus.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.LocationListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A parent following the bus (BusDetailsParentActivity): the route's stops and the ones passed. */
@RunWith(RobolectricTestRunner.class)
public class LocationListPresenterTest {

    private SchoolServer server;
    private LocationListBean stops;
    private String message;
    /**
     * Set by every view callback and cleared by await, so each call waits for its own answer.
     */
    private boolean answered;

    private final LocationListView view = new LocationListView() {
        @Override
        public void showLocationList(LocationListBean bean) {
            stops = bean;
            answered = true;
        }

        @Override
        public void showMessage(String msg) {
            message = msg;
            answered = true;
        }

        @Override
        public void errorToken(BaseView baseView) {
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
        // Up to 200 rounds of 20 ms, about 4 seconds, idling the main looper so that replies
        // posted there reach the view; if nothing arrives, the assertions read whatever the fields
        // last held.
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void theRunningBusHasPassedItsFirstStopTheOtherNone() throws Exception {
        LocationListPresenter presenter = new LocationListPresenter(view);
        // The 601/701 pair gives three stops, with the first at status 1 and the third at 0;
        // 602/702 has its first stop at 0, and 1 with 701 gives only a message.
        presenter.loadLocationList(0, 601, 701, 0);
        await();
        assertEquals(3, stops.getData().size());
        assertEquals("阳光幼儿园", stops.getData().get(0).getSite_name());
        assertEquals(1, stops.getData().get(0).getStatus());
        assertEquals(0, stops.getData().get(2).getStatus());

        presenter.loadLocationList(0, 602, 702, 0);
        await();
        assertEquals(0, stops.getData().get(0).getStatus());

        presenter.loadLocationList(0, 1, 701, 0);
        await();
        assertEquals("线路不存在", message);
    }
}
