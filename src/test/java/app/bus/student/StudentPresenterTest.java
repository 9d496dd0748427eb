/*
 * Each test starts a local SchoolServer, points RetrofitClient at it through the "xbkz.server"
 * property and saves a teacher's token. The view keeps the roster, the last result and the last
 * error, and await waits for one callback. The main test loads route 601's roster, tries two
 * unboardings and reloads to see the counts change.
 */
package app.bus.student;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.LocationStatusBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/**
 * The students of a bus: who is on board, a child getting on and off, and the server refusing
 * to let a child off who is not on board.
 */
@RunWith(RobolectricTestRunner.class)
public class StudentPresenterTest {

    private static final int ROUTE = 601;

    private SchoolServer server;
    private LocationStatusBean roster;
    private ResultBean done;
    private String error;
    private boolean answered;

    /**
     * The delete and status callbacks share done and error, so after each call the test reads
     * whichever field that call's outcome fills.
     */
    private final LocationListener view = new LocationListener() {
        @Override
        public void showLocationStatus(LocationStatusBean bean) {
            roster = bean;
            answered = true;
        }

        @Override
        public void showDeleteResult(ResultBean bean) {
            done = bean;
            answered = true;
        }

        @Override
        public void showDeleteError(String message) {
            error = message;
            answered = true;
        }

        @Override
        public void showStatusResult(ResultBean bean) {
            done = bean;
            answered = true;
        }

        @Override
        public void showStatusError(String message) {
            error = message;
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

    private void await() throws InterruptedException {
        // Waits at most 200 × 20 ms, about 4 seconds, idling the main looper each round so that
        // posted results are delivered.
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    private LocationStatusBean.DataBean load(StudentPresenter presenter) throws InterruptedException {
        presenter.loadStudents(SchoolData.TEACHER_ID, 1, ROUTE, 0, 1, 1, 0);
        await();
        // Only the first group of the reply is used.
        return roster.getData().get(0);
    }

    @Test
    public void aChildGetsOffAndTheRosterCountsItAndOnlyABoardedChildCanGetOff() throws Exception {
        StudentPresenter presenter = new StudentPresenter(view);
        LocationStatusBean.DataBean group = load(presenter);
        assertEquals(2, group.getPeople_expect_num());
        assertEquals(1, group.getPeople_already_num());
        // The first load counts 2 expected and 1 on board; the refusal below shows that position 1
        // is not on board, while position 0 can be let off.
        int onBoard = group.getStudents().get(0).getStu_history_id();
        int alreadyOff = group.getStudents().get(1).getStu_history_id();

        presenter.unboardStudent(SchoolData.TEACHER_ID, 1, alreadyOff);
        await();
        assertEquals("学生未上车", error);

        presenter.unboardStudent(SchoolData.TEACHER_ID, 1, onBoard);
        await();
        // error still holds the refusal, so success is read from done's code.
        assertEquals(200, done.getCode());

        group = load(presenter);
        // After the child at position 0 is off, the on-board count falls from 1 to 0, the off
        // count reads 2 and that child's status becomes 2.
        assertEquals(0, group.getPeople_already_num());
        assertEquals(2, group.getPeople_already_down_num());
        assertEquals(2, group.getStudents().get(0).getStatus());
    }

    @Test
    public void anUnknownRouteIsReported() throws Exception {
        // Route 999 is not on the server, and the refusal arrives through one of the error
        // callbacks.
        new StudentPresenter(view).loadStudents(SchoolData.TEACHER_ID, 1, 999, 0, 1, 1, 0);
        await();
        assertEquals("线路不存在", error);
    }
}
