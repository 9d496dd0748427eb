/*
 * Checks MelsaBexPresenter's two class-list requests against a server started for each test. The
 * app's client is reset so it is rebuilt for the server's address. The view keeps only the last
 * class list. await clears it, runs the request and polls up to 200 rounds of 20 ms while idling
 * the main looper, then returns what arrived or null on timeout. Today's seeded checks give counts
 * for the school and states per child in one class, and the next day, with no checks, gives an end
 * rate of 0.
 */
package app.melsabex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.demo.module_yyt_public.bean.MelsaBexClassListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import app.api2.ApiClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Morning checks, the teacher's view: today's counts over the classes, then a class child by child. */
@RunWith(RobolectricTestRunner.class)
public class MelsaBexPresenterTest {

    private SchoolServer server;
    private MelsaBexClassListBean classList;

    private final MelsaBexView view = new MelsaBexView() {
        @Override
        public void showClassList(MelsaBexClassListBean result) {
            classList = result;
        }

        @Override
        public void errorToken(BaseView baseView) {
        }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        // The client is reset again after clearing the property, so the client built for this
        // server does not carry into later tests.
        ApiClient.resetClient();
        server.stop();
    }

    private MelsaBexClassListBean await(Runnable request) throws InterruptedException {
        classList = null;
        request.run();
        BooleanSupplier done = () -> classList != null;
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return classList;
    }

    @Test
    public void todaysChecksCountByClassAndShowEachChildsState() throws Exception {
        // LocalDate.toString gives the yyyy-MM-dd form that is passed as the day.
        String today = LocalDate.now().toString();
        MelsaBexPresenter presenter = new MelsaBexPresenter(view);
        MelsaBexClassListBean.DataBean overview = await(() -> presenter.requestClassList(today)).getData();
        // Both children were checked today, one normal and one not. None is unchecked, so the end
        // rate is 100.0, and the overview holds one class entry.
        assertEquals(1, overview.getNormalPeople());
        assertEquals(1, overview.getErrorPeople());
        assertEquals(0, overview.getNotInspectPeople());
        assertEquals(100.0, overview.getEndRate(), 0.001);
        assertEquals(1, overview.getInfos().size());

        // The per-class request lists each child. The first child has status 2 and the second
        // status 1, which matches the one normal and one error count.
        MelsaBexClassListBean.DataBean byChild = await(() -> presenter.requestClassListForDay(today, SchoolData.CLASS_ID)).getData();
        assertEquals(2, byChild.getInfos().size());
        assertEquals("王小雨", byChild.getInfos().get(0).getStuName());
        assertEquals(2, byChild.getInfos().get(0).getStatus());
        assertEquals(1, byChild.getInfos().get(1).getStatus());

        String tomorrow = LocalDate.now().plusDays(1).toString();
        MelsaBexClassListBean.DataBean notYet = await(() -> presenter.requestClassList(tomorrow)).getData();
        // Tomorrow has no checks, so both children are unchecked and the rate is 0.0.
        assertEquals(2, notYet.getNotInspectPeople());
        assertEquals(0.0, notYet.getEndRate(), 0.001);
    }
}
