/*
 * Runs the class roll presenters against a local school server. Two anonymous views collect the
 * callbacks: one appends children's names and error messages, the other keeps the fetched record.
 * Setup points the xbkz.server property at the server, nulls the cached ApiManager services and
 * saves a teacher token, and await polls while idling the main looper until a result arrives. Both
 * class presenters must list the same two children, and unknown ids must show the server's
 * messages in call order.
 */
package pq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.bean.BabyReviewsListBean;
import com.dalderen.teacher.bean.StudentStatusInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import ixvabex.ReviewPresenter;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A class's children (through either presenter the roll screens use) and one child's roll record. */
@RunWith(RobolectricTestRunner.class)
public class StudentStatusJobTest {

    private SchoolServer server;
    private final List<String> children = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private StudentStatusInfoBean record;

    private final StudentClassView classView = new StudentClassView() {
        @Override public void showError(String msg) { errors.add(msg); }
        @Override public void showReviewList(BabyReviewsListBean info) {
            // Names are appended in the order the server returns them, and the assertions check
            // that order.
            for (BabyReviewsListBean.DataBean child : info.getData()) children.add(child.getStuName());
        }
        @Override public void errorToken(BaseView baseView) { }
    };

    private final StudentStatusInfoView infoView = new StudentStatusInfoView() {
        @Override public void showError(String msg) { errors.add(msg); }
        @Override public void showStudentInfo(StudentStatusInfoBean bsb) { record = bsb; }
        @Override public void errorToken(BaseView baseView) { }
    };

    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        ApiManager.axlService = null;
        ApiManager.openApiService = null;
        ApiManager.axlServiceAlt = null;
        // A token issued for the teacher account is saved so the presenters' requests are
        // accepted.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times with 20 ms sleeps, about 5 s, idling the main looper each time
        // so callbacks posted to it run; on timeout it returns without throwing and the assertions
        // report the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aClassesChildrenAndOneRollRecord() throws Exception {
        new StudentStatusPresenter(classView).loadStatus(SchoolData.CLASS_ID);
        await(() -> !children.isEmpty());
        assertEquals(List.of("王小雨", "王小乐"), children);

        // Cleared so that only the second presenter's result is checked.
        children.clear();
        new ReviewPresenter(classView).loadBabyReviews(SchoolData.CLASS_ID);
        await(() -> !children.isEmpty());
        assertEquals(List.of("王小雨", "王小乐"), children);

        // Child id 5002 is the one whose record names 王小乐.
        new StudentStatusInfoPresenter(infoView).loadInfo(5002);
        await(() -> record != null);
        assertEquals("王小乐", record.getData().get(0).getBaby_name());
        assertEquals("向日葵班", record.getData().get(0).getClass_name());
    }

    @Test
    public void anUnknownClassOrChildIsTheServersMessage() throws Exception {
        new StudentStatusPresenter(classView).loadStatus(9);
        await(() -> !errors.isEmpty());
        new StudentStatusInfoPresenter(infoView).loadInfo(9);
        // Waits until a second message arrives, so both errors are in the list in call order.
        await(() -> errors.size() > 1);
        assertEquals(List.of("班级不存在", "暂无学籍信息"), errors);
    }
}
