/*
 * Checks arrival scans end to end. scan requests the arrival address with a parent token, as a
 * parent's phone would, and loadHistory reads the teacher's arrival history through
 * IntoHistoryPresenter. The view collects child names from showHistory or sets empty, and
 * loadHistory polls for either while idling the main looper. setUp points the app at the server,
 * clears the cached services and saves a teacher token for the history request. Each test starts a
 * fresh server, so the history holds only that test's scans.
 */
package app.intohistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.IntoHistoryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.common.ServerUrls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Parents scan the teacher's arrival code (the address BatchIntoFragment encodes); the teacher's history lists the children. */
@RunWith(RobolectricTestRunner.class)
public class IntoGardenJobTest {

    private SchoolServer server;
    private final List<String> arrived = new ArrayList<>();
    private boolean empty;

    private final IntoHistoryView view = new IntoHistoryView() {
        @Override public void showHistory(IntoHistoryBean result) {
            for (IntoHistoryBean.DataBean row : result.getData()) arrived.add(row.getStuName());
        }
        @Override public void showEmpty() { empty = true; }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    /** The parent's phone opens the code's address with the parent's login. */
    private String scan(int schoolId, int emplId) throws Exception {
        // Only the fixed prefix goes through ServerUrls.host; the school and teacher ids are
        // appended after it as query values.
        String url = ServerUrls.host("https://saoma.campus.example/?schoolId=") + schoolId + "&emplId=" + emplId;
        String token = server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID));
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("token", token).build()).execute()) {
            return response.body().string();
        }
    }

    private void loadHistory() throws InterruptedException {
        new IntoHistoryPresenter(view).loadHistory();
        BooleanSupplier done = () -> !arrived.isEmpty() || empty;
        // Waits at most 250 rounds of 20 ms for names or an empty answer.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void scannedChildrenAreInTheTeachersHistoryOnceADay() throws Exception {
        // The first scan succeeds. A second scan on the same day answers with the already-arrived
        // text and adds no one.
        assertTrue(scan(SchoolData.SCHOOL_ID, SchoolData.TEACHER_ID).contains("\"status\":200"));
        assertTrue(scan(SchoolData.SCHOOL_ID, SchoolData.TEACHER_ID).contains("今日已入园"));
        loadHistory();
        // One parent scan brings in both of that parent's children, and each child is listed once
        // despite the two scans.
        assertEquals(2, arrived.size());
        assertTrue(arrived.containsAll(List.of("王小雨", "王小乐")));
    }

    @Test
    public void aCodeOfNoSchoolArrivesNobody() throws Exception {
        // School 9999 is unknown, so the scan is refused and the history ends in showEmpty.
        assertTrue(scan(9999, SchoolData.TEACHER_ID).contains("二维码无效"));
        loadHistory();
        assertTrue(empty);
    }
}
